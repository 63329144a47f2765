package dev.ftb.mods.ftbchunks.data;
// Stand-in for FTB Chunks' API.

public final class FTBChunksAPI
{
    public static ClaimedChunkManager manager;

    public static boolean isManagerLoaded() { return manager != null; }
    public static ClaimedChunkManager getManager() { return manager; }
}
