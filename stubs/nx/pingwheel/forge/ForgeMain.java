package nx.pingwheel.forge;
// Stand-in for PingWheel's Forge entry point; its s2c network channel is a plain event bus here.

import net.minecraftforge.eventbus.api.EventBus;

public final class ForgeMain
{
    public static final EventBus PING_LOCATION_CHANNEL_S2C = new EventBus();
}
