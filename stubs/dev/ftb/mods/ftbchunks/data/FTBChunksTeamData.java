package dev.ftb.mods.ftbchunks.data;
// Stand-in for FTB Chunks' data on a team.

import dev.ftb.mods.ftbteams.data.Team;

public record FTBChunksTeamData(Team getTeam)
{
}
