package net.minecraftforge.network;
// Stand-in for Forge's network events; one thread here, so enqueued work runs at once.

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event
{
    private final FriendlyByteBuf payload;
    private final Supplier<Context> source;

    public NetworkEvent(FriendlyByteBuf payload, Supplier<Context> source) {
        this.payload = payload;
        this.source = source;
    }

    public FriendlyByteBuf getPayload() { return payload; }
    public Supplier<Context> getSource() { return source; }

    public static class ServerCustomPayloadEvent extends NetworkEvent {
        public ServerCustomPayloadEvent(FriendlyByteBuf payload, Supplier<Context> source) { super(payload, source); }
    }

    public static class Context {
        public boolean packetHandled;

        public void setPacketHandled(boolean packetHandled) { this.packetHandled = packetHandled; }
        /**
         * This stub returns nothing, unlike Forge, which returns a future for the queued work.
         */
        public void enqueueWork(Runnable work) { work.run(); }
    }
}
