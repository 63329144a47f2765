package net.minecraftforge.fml.javafmlmod;
// Stand-in for Forge's loading context; one mod, so one mod event bus.

import net.minecraftforge.eventbus.api.EventBus;

public class FMLJavaModLoadingContext
{
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();

    private final EventBus modEventBus = new EventBus();

    public static FMLJavaModLoadingContext get() { return INSTANCE; }
    public EventBus getModEventBus() { return modEventBus; }
}
