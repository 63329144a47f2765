package net.minecraftforge.server.permission.nodes;
// Stand-in for Forge's permission node; its resolver type is nested here.

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public class PermissionNode<T>
{
    public interface Resolver<T> {
        T resolve(ServerPlayer player, UUID playerId, Object... context);
    }

    public final String name;
    public final Resolver<T> defaultResolver;

    /**
     * This stub ignores the type argument, unlike Forge, which stores it as the node's value type.
     */
    public PermissionNode(String modId, String name, Class<T> type, Resolver<T> defaultResolver) {
        this.name = modId + "." + name;
        this.defaultResolver = defaultResolver;
    }
}
