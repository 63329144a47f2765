package nx.pingwheel.common.network;
// Stand-in for PingWheel's ping sent to the server.

import java.util.UUID;

import net.minecraft.world.phys.Vec3;

public record PingLocationC2SPacket(String channel, Vec3 pos, UUID entity, int sequence, String dimension)
{
}
