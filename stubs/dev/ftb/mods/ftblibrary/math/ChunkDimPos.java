package dev.ftb.mods.ftblibrary.math;
// Stand-in for FTB Library's chunk position in a dimension.

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public record ChunkDimPos(String dimension, int x, int z)
{
    public ChunkDimPos(Level level, BlockPos pos) { this(level.dimension, pos.m_123341_() >> 4, pos.m_123343_() >> 4); }
}
