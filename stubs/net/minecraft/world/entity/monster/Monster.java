package net.minecraft.world.entity.monster;
// Stand-in for Minecraft's hostile mob (its mob classes between are left out).

import net.minecraft.world.entity.LivingEntity;

public class Monster extends LivingEntity
{
}
