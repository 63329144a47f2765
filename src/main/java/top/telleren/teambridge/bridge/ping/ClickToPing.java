package top.telleren.teambridge.bridge.ping;

import java.util.concurrent.atomic.AtomicInteger;

import journeymap.client.api.event.ClientEvent;
import journeymap.client.api.event.FullscreenMapEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

import nx.pingwheel.common.config.ClientConfig;
import nx.pingwheel.common.core.GameContext;
import nx.pingwheel.common.network.PingLocationC2SPacket;
import nx.pingwheel.common.platform.IPlatformNetworkService;

/**
 * Left-clicking a spot on the fullscreen map sends a PingWheel location ping at the clicked
 * location. A location at or below the world floor keeps the clicked X/Z but takes the player's Y.
 */
final class ClickToPing
{
    /**
     * Each ping sent gets the next number, starting at 1. The counter is atomic, so concurrent
     * calls never share a number.
     */
    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    private ClickToPing() {
    }

    static void handle(ClientEvent event) {
        if (!(event instanceof FullscreenMapEvent.ClickEvent click)) {
            return;
        }
        // A click event arrives in more than one stage. Filtering on POST sends exactly one packet
        // per click, and button 0 is the left button.
        if (click.getStage() != FullscreenMapEvent.Stage.POST || click.getButton() != 0) {
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null || mc.f_91073_ == null) {
            return;
        }

        BlockPos target = click.getLocation();
        if (target == null) {
            target = player.m_20183_(); // fall back to the player's own position
        }
        // Only Y is replaced. For example, a click at X 120, Z -40 on the floor, with the player
        // at Y 64, pings (120, 64, -40).
        if (target.m_123342_() <= mc.f_91073_.m_141937_()) {
            target = new BlockPos(target.m_123341_(), player.m_146904_(), target.m_123343_());
        }

        // Send through PingWheel's own c2s channel.
        String channel = ClientConfig.HANDLER.getConfig().getChannel();
        // The channel comes from PingWheel's client config, so map pings share a channel with the
        // player's ordinary pings.
        PingLocationC2SPacket packet = new PingLocationC2SPacket(
            channel, Vec3.m_82512_(target), null, SEQUENCE.incrementAndGet(), GameContext.getDimension());
        IPlatformNetworkService.INSTANCE.sendToServer(packet);
    }
}
