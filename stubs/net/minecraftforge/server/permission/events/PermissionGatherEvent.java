package net.minecraftforge.server.permission.events;
// Stand-in for Forge's permission gathering events; only node gathering.

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.server.permission.nodes.PermissionNode;

public class PermissionGatherEvent extends Event
{
    public static class Nodes extends PermissionGatherEvent {
        public final Set<PermissionNode<?>> nodes = new HashSet<>();

        public void addNodes(PermissionNode<?>... nodes) { this.nodes.addAll(List.of(nodes)); }
    }
}
