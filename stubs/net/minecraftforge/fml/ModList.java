package net.minecraftforge.fml;
// Stand-in for Forge's list of loaded mods.

import java.util.HashSet;
import java.util.Set;

public class ModList
{
    private static final ModList INSTANCE = new ModList();

    /**
     * The mod loader fills this set in Forge, but in this stub it starts empty and is filled by
     * hand.
     */
    public final Set<String> mods = new HashSet<>();

    public static ModList get() { return INSTANCE; }
    public boolean isLoaded(String modId) { return mods.contains(modId); }
}
