package journeymap.client.api.impl;
// Stand-in for JourneyMap itself: it starts plug-ins, sends them the events they subscribed to, keeps the markers.

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import journeymap.client.api.IClientAPI;
import journeymap.client.api.IClientPlugin;
import journeymap.client.api.display.MarkerOverlay;
import journeymap.client.api.event.ClientEvent;

public class ClientAPI implements IClientAPI
{
    private final List<IClientPlugin> plugins = new ArrayList<>();
    private final Map<String, EnumSet<ClientEvent.Type>> subscriptions = new HashMap<>();
    public final Map<String, MarkerOverlay> markers = new LinkedHashMap<>();

    public void load(IClientPlugin plugin) {
        plugins.add(plugin);
        plugin.initialize(this);
    }

    public void fire(ClientEvent event) {
        for (IClientPlugin plugin : plugins) {
            if (subscriptions.getOrDefault(plugin.getModId(), EnumSet.noneOf(ClientEvent.Type.class)).contains(event.type)) {
                plugin.onEvent(event);
            }
        }
    }

    @Override
    public void subscribe(String modId, EnumSet<ClientEvent.Type> types) { subscriptions.put(modId, types); }

    @Override
    public void show(MarkerOverlay marker) { markers.put(marker.modId() + ":" + marker.displayId(), marker); }
    @Override
    public void remove(MarkerOverlay marker) { markers.remove(marker.modId() + ":" + marker.displayId()); }
}
