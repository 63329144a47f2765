package net.minecraft.network;
// Stand-in for Minecraft's packet buffer: a netty buffer plus string and UUID codecs.

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.WrappedByteBuf;

public class FriendlyByteBuf extends WrappedByteBuf
{
    public FriendlyByteBuf(ByteBuf source) { super(source); }
    public String readUtf() { return readCharSequence(readInt(), StandardCharsets.UTF_8).toString(); }

    /**
     * Prefixes a four-byte length; Minecraft writes a VarInt length and enforces a maximum.
     */
    public void writeUtf(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        writeInt(bytes.length);
        writeBytes(bytes);
    }

    public UUID readUUID() { return new UUID(readLong(), readLong()); }

    public void writeUUID(UUID id) {
        writeLong(id.getMostSignificantBits());
        writeLong(id.getLeastSignificantBits());
    }
}
