package dev.ftb.mods.ftbchunks.data;
// Stand-in for FTB Chunks' claims manager.

import java.util.HashMap;
import java.util.Map;

import dev.ftb.mods.ftblibrary.math.ChunkDimPos;

public class ClaimedChunkManager
{
    public final Map<ChunkDimPos, ClaimedChunk> claims = new HashMap<>();

    public ClaimedChunk getChunk(ChunkDimPos pos) { return claims.get(pos); }
}
