package net.minecraft.server.level;
// Stand-in for Minecraft's server-side player, with its op level.

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player
{
    public final int opLevel;

    public ServerPlayer(int opLevel) { this.opLevel = opLevel; }
    @Override
    public boolean m_20310_(int level) { return opLevel >= level; }
}
