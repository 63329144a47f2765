package journeymap.client.api;
// Stand-in for JourneyMap's plug-in interface.

import journeymap.client.api.event.ClientEvent;

public interface IClientPlugin
{
    void initialize(IClientAPI api);

    String getModId();

    void onEvent(ClientEvent event);
}
