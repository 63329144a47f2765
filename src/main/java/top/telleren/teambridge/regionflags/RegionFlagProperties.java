package top.telleren.teambridge.regionflags;

import dev.ftb.mods.ftbteams.event.TeamEvent;
import dev.ftb.mods.ftbteams.property.BooleanProperty;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

import top.telleren.teambridge.TeamBridge;

/** Binds each {@link RegionFlag} to an FTB Teams BooleanProperty, default true (allowed).
    Properties are per-team. */
public final class RegionFlagProperties
{
    private static final Map<RegionFlag, BooleanProperty> PROPERTIES = new EnumMap<>(RegionFlag.class);

    static {
        for (RegionFlag flag : RegionFlag.values()) {
            // These same instances are used for both reads and writes, so property() always
            // matches the key stored on the team.
            PROPERTIES.put(flag, new BooleanProperty(new ResourceLocation(TeamBridge.MODID, flag.id), true));
        }
    }

    private RegionFlagProperties() {
    }

    /** Adds every flag property whenever FTB Teams collects team properties. */
    public static void register() {
        // Each call adds another listener. Run it once only, as commonSetup does.
        TeamEvent.COLLECT_PROPERTIES.register(event -> PROPERTIES.values().forEach(event::add));
    }

    public static BooleanProperty property(RegionFlag flag) {
        return PROPERTIES.get(flag);
    }
}
