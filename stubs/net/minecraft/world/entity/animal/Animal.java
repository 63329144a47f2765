package net.minecraft.world.entity.animal;
// Stand-in for Minecraft's animal (its mob classes between are left out).

import net.minecraft.world.entity.LivingEntity;

public class Animal extends LivingEntity
{
}
