/*
 * Builds one Forge boolean permission node per RegionFlag, named set.<flag id> under the mod id,
 * and hands all of them to Forge when it gathers nodes. The regionflags command looks up its
 * flag's node through node to gate players.
 */
package top.telleren.teambridge.regionflags;

import java.util.EnumMap;
import java.util.Map;

import net.minecraftforge.server.permission.events.PermissionGatherEvent;
import net.minecraftforge.server.permission.nodes.PermissionNode;
import net.minecraftforge.server.permission.nodes.PermissionTypes;

import top.telleren.teambridge.TeamBridge;

/**
 * Permission gate for {@code /regionflags}: each flag is a Forge PermissionNode
 * ({@code telleren_team_bridge.set.<flag>}) whose default is op level 2.
 */
public final class RegionFlagPermissions
{
    private static final Map<RegionFlag, PermissionNode<Boolean>> NODES = new EnumMap<>(RegionFlag.class);

    static {
        for (RegionFlag flag : RegionFlag.values()) {
            // The default resolver grants the node only to a non-null player with op permission
            // level 2 or higher.
            NODES.put(flag, new PermissionNode<>(TeamBridge.MODID, "set." + flag.id, PermissionTypes.BOOLEAN,
                (player, uuid, context) -> player != null && player.m_20310_(2)));
        }
    }

    private RegionFlagPermissions() {
    }

    /** The PermissionNode guarding this flag. */
    public static PermissionNode<Boolean> node(RegionFlag flag) {
        return NODES.get(flag);
    }

    public static void gatherNodes(final PermissionGatherEvent.Nodes event) {
        event.addNodes(NODES.values().toArray(new PermissionNode<?>[0]));
    }
}
