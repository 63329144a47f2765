package net.minecraftforge.fml.event.lifecycle;
// Stand-in for Forge's common setup event.

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event
{
}
