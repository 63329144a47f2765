package nx.pingwheel.common.network;
// Stand-in for PingWheel's ping relayed by the server; a packet that can't be read has no position.

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;

public record PingLocationS2CPacket(Vec3 pos, UUID author, int sequence, String dimension)
{
    public boolean isCorrupt() { return pos == null; }

    public static PingLocationS2CPacket readSafe(FriendlyByteBuf buf) {
        try {
            return new PingLocationS2CPacket(new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble()),
                buf.readUUID(), buf.readInt(), buf.readUtf().intern());
        } catch (RuntimeException e) {
            return new PingLocationS2CPacket(null, null, 0, null);
        }
    }

    public void write(FriendlyByteBuf buf) {
        buf.writeDouble(pos.f_82479_).writeDouble(pos.f_82480_).writeDouble(pos.f_82481_);
        buf.writeUUID(author);
        buf.writeInt(sequence);
        buf.writeUtf(dimension);
    }
}
