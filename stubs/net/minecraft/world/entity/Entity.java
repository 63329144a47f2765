package net.minecraft.world.entity;
// Stand-in for Minecraft's entity; whoever places it sets its level, position and UUID.

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Entity
{
    public Level f_19853_;
    public BlockPos pos;
    public UUID uuid;

    public BlockPos m_20183_() { return pos; }
    public int m_146904_() { return pos.m_123342_(); }
    public UUID m_20148_() { return uuid; }
    public boolean m_20310_(int level) { return false; }
}
