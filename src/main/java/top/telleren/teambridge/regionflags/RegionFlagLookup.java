package top.telleren.teambridge.regionflags;

import dev.ftb.mods.ftbchunks.data.ClaimedChunk;
import dev.ftb.mods.ftbchunks.data.FTBChunksAPI;
import dev.ftb.mods.ftblibrary.math.ChunkDimPos;
import dev.ftb.mods.ftbteams.data.Team;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/** Resolves which team (if any) owns the claim at a position. */
public final class RegionFlagLookup
{
    private RegionFlagLookup() {
    }

    /** The FTB Teams team owning the claim at this position, or null for unclaimed land. */
    @Nullable
    public static Team teamAt(Level level, BlockPos pos) {
        // Until the FTB Chunks manager is loaded, every position counts as unclaimed, so every
        // flag is allowed.
        if (!FTBChunksAPI.isManagerLoaded()) {
            return null;
        }
        ClaimedChunk chunk = FTBChunksAPI.getManager().getChunk(new ChunkDimPos(level, pos));
        return chunk == null ? null : chunk.getTeamData().getTeam();
    }

    /**
     * Whether the given flag is allowed at this position. Unclaimed land allows everything;
     * claimed land follows the owning team's property.
     */
    public static boolean isAllowed(Level level, BlockPos pos, RegionFlag flag) {
        Team team = teamAt(level, pos);
        // The property defaults to true, so a team that never set a flag allows it.
        return team == null || team.getProperty(RegionFlagProperties.property(flag));
    }
}
