package top.telleren.teambridge.bridge.ping;

import java.util.EnumSet;

import journeymap.client.api.ClientPlugin;
import journeymap.client.api.IClientAPI;
import journeymap.client.api.IClientPlugin;
import journeymap.client.api.event.ClientEvent;

import net.minecraftforge.fml.ModList;

import top.telleren.teambridge.TeamBridge;

/**
 * The ping <-> map bridge as a JourneyMap client plugin. This class only:
 *
 * <ul>
 *   <li>turns left-clicks on the fullscreen map into PingWheel location-ping packets
 *       ({@link ClickToPing}), and</li>
 *   <li>listens to PingWheel's own s2c sync packets and republishes incoming pings as temporary
 *       JourneyMap markers ({@link PingMarkerSync}).</li>
 * </ul>
 *
 * Everything is gated on PingWheel actually being loaded.
 */
@ClientPlugin
public class PingWheelJourneyMapPlugin implements IClientPlugin
{
    private boolean pingWheelLoaded;

    @Override
    public void initialize(final IClientAPI api) {
        // onEvent relies on this flag. Without PingWheel, nothing is subscribed and the
        // PingWheel-backed classes are never reached.
        this.pingWheelLoaded = ModList.get().isLoaded("pingwheel");
        if (!this.pingWheelLoaded) {
            return;
        }

        // Only map clicks are subscribed. Incoming pings arrive through PingWheel's network
        // channel, not through JourneyMap events.
        api.subscribe(TeamBridge.MODID, EnumSet.of(ClientEvent.Type.MAP_CLICKED));
        PingMarkerSync.register(api);
    }

    @Override
    public String getModId() {
        return TeamBridge.MODID;
    }

    @Override
    public void onEvent(final ClientEvent event) {
        if (this.pingWheelLoaded && event.type == ClientEvent.Type.MAP_CLICKED) {
            ClickToPing.handle(event);
        }
    }
}
