package net.minecraft.world.entity.player;
// Stand-in for Minecraft's player.

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;

public class Player extends LivingEntity
{
    private final FoodData foodData = new FoodData();

    public FoodData m_36324_() { return foodData; }
}
