package top.telleren.teambridge.regionflags;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import dev.ftb.mods.ftbteams.data.Team;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.server.permission.PermissionAPI;

/**
 * {@code /regionflags set <flag> <on|off>} — players need the
 * {@code telleren_team_bridge.set.<flag>} permission node, other sources need permission level 2.
 * The player must be standing inside an FTB Chunks claim owned by their own FTB Teams team.
 */
public final class RegionFlagCommand
{
    private static final SimpleCommandExceptionType NOT_IN_CLAIM =
        new SimpleCommandExceptionType(Component.m_237113_("You must be standing in your team's claimed territory to change region flags."));

    private RegionFlagCommand() {
    }

    public static void onRegisterCommands(final RegisterCommandsEvent event) {
        LiteralArgumentBuilder<CommandSourceStack> set = Commands.m_82127_("set");
        // Each flag gets its own literal with its own requires check, so a source only sees the
        // flags it has permission for.
        for (RegionFlag flag : RegionFlag.values()) {
            set.then(Commands.m_82127_(flag.id)
                .requires(source -> hasPermission(source, flag))
                .then(Commands.m_82127_("on").executes(ctx -> setFlag(ctx.getSource(), flag, true)))
                .then(Commands.m_82127_("off").executes(ctx -> setFlag(ctx.getSource(), flag, false))));
        }

        event.getDispatcher().register(
            Commands.m_82127_("regionflags").then(set));
    }

    /** Players are gated by the flag's permission node (op level 2 by default); other sources
        just need op level 2. */
    private static boolean hasPermission(CommandSourceStack source, RegionFlag flag) {
        if (source.m_81373_() instanceof ServerPlayer player) {
            return PermissionAPI.getPermission(player, RegionFlagPermissions.node(flag));
        }
        // Non-player sources can pass this check at level 2, but setFlag still rejects them
        // because it needs a player.
        return source.m_6761_(2);
    }

    private static int setFlag(CommandSourceStack source, RegionFlag flag, boolean value) throws CommandSyntaxException {
        // Non-player sources get the same not-in-claim error.
        if (!(source.m_81373_() instanceof ServerPlayer player)) {
            throw NOT_IN_CLAIM.create();
        }

        Team team = RegionFlagLookup.teamAt(player.f_19853_, player.m_20183_());
        // Membership is checked against the team owning the chunk underneath the player.
        // Permission alone never lets anyone change another team's flags.
        if (team == null || !team.isMember(player.m_20148_())) {
            throw NOT_IN_CLAIM.create();
        }

        // save() persists the change.
        team.setProperty(RegionFlagProperties.property(flag), value);
        team.save();

        source.m_81354_(Component.m_237113_("Region flag '" + flag.id + "' set to " + value + " for " + team.getDisplayName() + "."), true);
        return 1;
    }
}
