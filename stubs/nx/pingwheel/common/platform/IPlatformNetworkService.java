package nx.pingwheel.common.platform;
// Stand-in for PingWheel's network service and server, which relays a ping back to its sender.

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import nx.pingwheel.common.network.PingLocationC2SPacket;
import nx.pingwheel.common.network.PingLocationS2CPacket;
import nx.pingwheel.forge.ForgeMain;

public interface IPlatformNetworkService
{
    IPlatformNetworkService INSTANCE = packet -> {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        new PingLocationS2CPacket(packet.pos(), Minecraft.m_91087_().f_91074_.m_20148_(), packet.sequence(),
            packet.dimension()).write(buf);
        ForgeMain.PING_LOCATION_CHANNEL_S2C.post(new NetworkEvent.ServerCustomPayloadEvent(buf, NetworkEvent.Context::new));
    };

    void sendToServer(PingLocationC2SPacket packet);
}
