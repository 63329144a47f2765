package net.minecraft.client;
// Stand-in for Minecraft's client: its player and its level.

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;

public class Minecraft
{
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    public Level f_91073_;

    public static Minecraft m_91087_() { return INSTANCE; }
}
