package top.telleren.teambridge.regionflags;

/**
 * Per-team region rules: any entity inside land claimed by team X is subject to X's settings.
 * Each flag is backed by a BooleanProperty stored on FTB Teams (default true = no restriction);
 * it is set with {@code /regionflags set <flag> <on|off>} while standing in one's own claim.
 */
public enum RegionFlag
{
    /** Players may damage other players standing in the claim. */
    PVP("pvp"),
    /** Animals may be damaged in the claim. */
    ANIMAL_DAMAGE("animal_damage"),
    /** Hostile mobs may spawn in the claim. */
    HOSTILE_MOB_SPAWN("hostile_mob_spawn"),
    /** Players may take damage in the claim. */
    PLAYER_DAMAGE("player_damage"),
    /** Players lose hunger in the claim (off freezes food level and saturation). */
    HUNGER_LOSS("hunger_loss");

    /**
     * The id is the command literal, the permission node suffix and the team property path.
     * Renaming it changes stored team data keys and permission nodes.
     */
    public final String id;

    RegionFlag(String id) {
        this.id = id;
    }
}
