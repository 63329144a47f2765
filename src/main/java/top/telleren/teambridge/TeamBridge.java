/*
 * Forge mod entry point that turns on the region-flag features only when both FTB Teams and FTB
 * Chunks are loaded. The constructor hooks commonSetup onto the mod event bus. commonSetup checks
 * both mods and then registers four things on the Forge bus or FTB Teams: the team flag
 * properties, the enforcement handlers, the command registration and the permission node
 * gathering.
 */
package top.telleren.teambridge;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

import top.telleren.teambridge.regionflags.RegionFlagCommand;
import top.telleren.teambridge.regionflags.RegionFlagEnforcer;
import top.telleren.teambridge.regionflags.RegionFlagPermissions;
import top.telleren.teambridge.regionflags.RegionFlagProperties;

@Mod(TeamBridge.MODID)
public class TeamBridge
{
    public static final String MODID = "telleren_team_bridge";
    public static final Logger LOGGER = LogUtils.getLogger();

    public TeamBridge()
    {
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::commonSetup);
    }

    private void commonSetup(final FMLCommonSetupEvent event)
    {
        boolean hasTeams = ModList.get().isLoaded("ftbteams");
        boolean hasChunks = ModList.get().isLoaded("ftbchunks");
        // If either mod is missing, none of the region-flag listeners below are registered, so no
        // flag is enforced and the regionflags command is never added.
        if (!hasTeams || !hasChunks) {
            LOGGER.info("[TellerenTeamBridge] Region flags disabled: requires both FTB Teams and FTB Chunks to be installed (teams={}, chunks={}).", hasTeams, hasChunks);
            return;
        }

        // Bind each RegionFlag to an FTB Teams BooleanProperty and attach all enforcement.
        RegionFlagProperties.register();
        // Registering the class rather than an instance picks up its static @SubscribeEvent
        // methods, which are the hurt, spawn-check and player-tick handlers.
        MinecraftForge.EVENT_BUS.register(RegionFlagEnforcer.class);

        MinecraftForge.EVENT_BUS.addListener(RegionFlagCommand::onRegisterCommands);
        MinecraftForge.EVENT_BUS.addListener(RegionFlagPermissions::gatherNodes);
    }
}
