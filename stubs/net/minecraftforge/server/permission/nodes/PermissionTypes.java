package net.minecraftforge.server.permission.nodes;
// Stand-in for Forge's permission value types; a type is just its value class here.

public final class PermissionTypes
{
    public static final Class<Boolean> BOOLEAN = Boolean.class;
}
