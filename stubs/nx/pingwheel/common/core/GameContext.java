package nx.pingwheel.common.core;
// Stand-in for PingWheel's view of the client game.

import net.minecraft.client.Minecraft;

public final class GameContext
{
    public static String getDimension() { return Minecraft.m_91087_().f_91073_.dimension; }
}
