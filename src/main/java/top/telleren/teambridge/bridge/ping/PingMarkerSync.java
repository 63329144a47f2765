package top.telleren.teambridge.bridge.ping;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import journeymap.client.api.IClientAPI;
import journeymap.client.api.display.MarkerOverlay;
import journeymap.client.api.model.MapImage;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.network.NetworkEvent;

import nx.pingwheel.common.config.ClientConfig;
import nx.pingwheel.common.core.GameContext;
import nx.pingwheel.common.network.PingLocationS2CPacket;
import nx.pingwheel.forge.ForgeMain;

import top.telleren.teambridge.TeamBridge;

/**
 * The ping -> map marker half of the bridge. Listens on PingWheel's s2c channel, re-reads the
 * ping packet off a fresh copy of the payload, and publishes a temporary JourneyMap
 * {@link MarkerOverlay} for pings in the current dimension.
 *
 * A fresh map ping by the same player replaces that player's previous marker; markers also clear
 * themselves after PingWheel's configured ping duration.
 */
final class PingMarkerSync
{
    private static final ResourceLocation ICON = new ResourceLocation(TeamBridge.MODID, "textures/ping_marker.png");

    /**
     * Keyed by ping author, so each player has at most one live marker. It is only touched from
     * enqueued work and the client tick.
     */
    private static final Map<UUID, ActiveMarker> ACTIVE = new HashMap<>();
    /**
     * Volatile because register writes it and the tick handler reads it.
     */
    private static volatile IClientAPI api;
    /**
     * Stops the network and tick listeners from being added twice if register runs again, while
     * api is still replaced each time.
     */
    private static boolean registered;

    private record ActiveMarker(MarkerOverlay overlay, long expiresAtMillis) {
    }

    private PingMarkerSync() {
    }

    static void register(IClientAPI clientApi) {
        api = clientApi;
        if (registered) {
            return;
        }
        registered = true;
        ForgeMain.PING_LOCATION_CHANNEL_S2C.addListener(PingMarkerSync::onNetworkEvent);
        MinecraftForge.EVENT_BUS.addListener(PingMarkerSync::onClientTick);
    }

    private static void onNetworkEvent(NetworkEvent event) {
        if (!(event instanceof NetworkEvent.ServerCustomPayloadEvent)) {
            return;
        }

        // Read from a fresh copy so the original payload stays untouched.
        PingLocationS2CPacket packet = PingLocationS2CPacket.readSafe(
            new FriendlyByteBuf(event.getPayload().duplicate().readerIndex(0)));

        NetworkEvent.Context context = event.getSource().get();
        // The packet is marked handled before filtering, so corrupt and other-dimension packets
        // are also marked handled.
        context.setPacketHandled(true);

        if (packet.isCorrupt() || packet.dimension() != GameContext.getDimension()) {
            return;
        }

        // Deferred with enqueueWork so ACTIVE and the JourneyMap calls stay off the network
        // thread.
        context.enqueueWork(() -> showMarker(packet));
    }

    private static void showMarker(PingLocationS2CPacket packet) {
        BlockPos pos = new BlockPos(packet.pos().f_82479_, packet.pos().f_82480_, packet.pos().f_82481_);

        // The marker id is the author's UUID, so every marker from one player carries the same id.
        MarkerOverlay marker = new MarkerOverlay(
            TeamBridge.MODID, packet.author().toString(), pos, new MapImage(ICON, 16, 16).centerAnchors());
        try {
            api.show(marker);
        } catch (Exception e) {
            TeamBridge.LOGGER.warn("[TellerenTeamBridge] Failed to show ping marker on JourneyMap", e);
            return;
        }

        // At 50 ms per tick, a duration of 140 ticks gives 7000 ms.
        int durationTicks = ClientConfig.HANDLER.getConfig().getPingDuration();
        long durationMillis = durationTicks * 50L;
        // This is reached only if show succeeded. On failure, the previous marker and its ACTIVE
        // entry stay untouched. The previous marker is not removed: show already replaced it,
        // as it has the same id, and a remove by that id would take the new marker away.
        ACTIVE.put(packet.author(), new ActiveMarker(marker, System.currentTimeMillis() + durationMillis));
    }

    private static void onClientTick(TickEvent.ClientTickEvent event) {
        // Expiry runs once per tick, in the END phase only.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        if (api == null) {
            return;
        }

        long now = System.currentTimeMillis();
        Iterator<ActiveMarker> iterator = ACTIVE.values().iterator();
        while (iterator.hasNext()) {
            ActiveMarker marker = iterator.next();
            // Expiry uses wall-clock time, so a slow tick rate does not stretch marker lifetimes.
            if (now >= marker.expiresAtMillis()) {
                // The entry is removed through the iterator, so the map is never changed behind
                // the running loop.
                iterator.remove();
                safeRemove(marker.overlay());
            }
        }
    }

    private static void safeRemove(MarkerOverlay overlay) {
        try {
            api.remove(overlay);
        } catch (Exception e) {
            TeamBridge.LOGGER.warn("[TellerenTeamBridge] Failed to remove ping marker from JourneyMap", e);
        }
    }
}
