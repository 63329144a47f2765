package net.minecraft.client.player;
// Stand-in for Minecraft's client-side player.

import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player
{
}
