package net.minecraftforge.common;
// Stand-in for Forge's game event bus holder.

import net.minecraftforge.eventbus.api.EventBus;

public final class MinecraftForge
{
    public static final EventBus EVENT_BUS = new EventBus();
}
