package journeymap.client.api;
// Stand-in for JourneyMap's plug-in annotation.

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ClientPlugin
{
}
