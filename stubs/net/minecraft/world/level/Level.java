package net.minecraft.world.level;
// Stand-in for Minecraft's level; its dimension id is interned, so ids compare by identity.

public class Level
{
    public final boolean f_46443_;
    public final String dimension;

    public Level(boolean clientSide, String dimension) {
        f_46443_ = clientSide;
        this.dimension = dimension.intern();
    }

    public int m_141937_() { return -64; }
}
