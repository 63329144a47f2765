package net.minecraftforge.server.permission;
// Stand-in for Forge's permission API; nodes resolve through their default resolver.

import java.util.Set;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.server.permission.events.PermissionGatherEvent;
import net.minecraftforge.server.permission.nodes.PermissionNode;

public final class PermissionAPI
{
    public static Set<PermissionNode<?>> nodes = Set.of();

    public static void initialize() { nodes = MinecraftForge.EVENT_BUS.post(new PermissionGatherEvent.Nodes()).nodes; }

    /**
     * This stub takes no dynamic context, unlike Forge, which accepts context values and hands
     * them on to the resolver.
     */
    public static <T> T getPermission(ServerPlayer player, PermissionNode<T> node) {
        if (!nodes.contains(node)) {
            throw new IllegalStateException("Permission node " + node.name + " was never registered");
        }
        return node.defaultResolver.resolve(player, player.m_20148_());
    }
}
