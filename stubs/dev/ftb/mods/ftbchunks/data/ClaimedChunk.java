package dev.ftb.mods.ftbchunks.data;
// Stand-in for an FTB Chunks claim.

public record ClaimedChunk(FTBChunksTeamData getTeamData)
{
}
