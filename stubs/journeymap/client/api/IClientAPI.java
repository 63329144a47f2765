package journeymap.client.api;
// Stand-in for JourneyMap's client API; markers are its only displayables here.

import java.util.EnumSet;

import journeymap.client.api.display.MarkerOverlay;
import journeymap.client.api.event.ClientEvent;

public interface IClientAPI
{
    void subscribe(String modId, EnumSet<ClientEvent.Type> types);

    void show(MarkerOverlay marker) throws Exception;

    void remove(MarkerOverlay marker);
}
