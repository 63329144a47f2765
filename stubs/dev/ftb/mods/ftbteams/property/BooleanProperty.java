package dev.ftb.mods.ftbteams.property;
// Stand-in for FTB Teams' boolean team property.

import net.minecraft.resources.ResourceLocation;

public record BooleanProperty(ResourceLocation id, boolean defaultValue)
{
}
