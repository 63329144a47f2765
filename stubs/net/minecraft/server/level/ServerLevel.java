package net.minecraft.server.level;
// Stand-in for Minecraft's server-side level.

import net.minecraft.world.level.Level;

public class ServerLevel extends Level
{
    public ServerLevel(String dimension) { super(false, dimension); }
}
