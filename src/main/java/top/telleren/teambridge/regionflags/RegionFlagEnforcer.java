package top.telleren.teambridge.regionflags;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Region flag enforcement: looks up the claimed chunk under the affected position and, if it
 * belongs to a team with the flag set to OFF, blocks the behavior.
 */
public final class RegionFlagEnforcer
{
    private RegionFlagEnforcer() {
    }

    @SubscribeEvent
    public static void onLivingHurt(final LivingHurtEvent event) {
        LivingEntity victim = event.getEntity();
        // Client-side hurt events are ignored, so rules are only enforced on the server.
        if (victim.f_19853_.f_46443_) {
            return;
        }
        BlockPos pos = victim.m_20183_();

        // Players take no damage at all where the owning team has player damage off.
        if (victim instanceof Player && !RegionFlagLookup.isAllowed(victim.f_19853_, pos, RegionFlag.PLAYER_DAMAGE)) {
            event.setCanceled(true);
            return;
        }

        // Player-vs-player damage is decided by the PVP flag alone.
        Entity attacker = event.getSource().m_7639_();
        // The victim's position decides, not the attacker's. A player attacked by a player who
        // passes the PVP check takes the damage.
        if (victim instanceof Player && attacker instanceof Player) {
            if (!RegionFlagLookup.isAllowed(victim.f_19853_, pos, RegionFlag.PVP)) {
                event.setCanceled(true);
            }
            return;
        }

        // Animals are protected where animal damage is off.
        if (victim instanceof Animal && !RegionFlagLookup.isAllowed(victim.f_19853_, pos, RegionFlag.ANIMAL_DAMAGE)) {
            event.setCanceled(true);
        }
    }

    /** Blocks hostile spawns only (other spawns untouched). */
    @SubscribeEvent
    public static void onCheckSpawn(final LivingSpawnEvent.CheckSpawn event) {
        if (!(event.getEntity() instanceof Monster)) {
            return;
        }
        // Only server levels are checked.
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) {
            return;
        }
        // The spawn coordinates are converted to a BlockPos for the claim lookup.
        BlockPos pos = new BlockPos(event.getX(), event.getY(), event.getZ());
        if (!RegionFlagLookup.isAllowed(serverLevel, pos, RegionFlag.HOSTILE_MOB_SPAWN)) {
            // Spawns that are not denied keep their default result.
            event.setResult(Event.Result.DENY);
        }
    }

    /** Hunger state captured at the start of a player tick. */
    private record FoodSnapshot(int foodLevel, float saturation) {
    }

    /**
     * An entry is put at START and removed at END of the same player tick, so the map is normally
     * empty between ticks. A stale entry is overwritten at the next START.
     */
    private static final Map<UUID, FoodSnapshot> FOOD_SNAPSHOT = new HashMap<>();

    /**
     * STARTs snapshot hunger for players in claims with hunger loss off, ENDs undo any loss that
     * occurred in between (gains are left untouched).
     */
    @SubscribeEvent
    public static void onPlayerTick(final TickEvent.PlayerTickEvent event) {
        if (!(event.player instanceof ServerPlayer player)) {
            return;
        }
        if (event.phase == TickEvent.Phase.START) {
            // The flag is only checked at START. A tick that starts outside a restricted claim is
            // never reverted.
            if (!RegionFlagLookup.isAllowed(player.f_19853_, player.m_20183_(), RegionFlag.HUNGER_LOSS)) {
                FoodData food = player.m_36324_();
                FOOD_SNAPSHOT.put(player.m_20148_(), new FoodSnapshot(food.m_38702_(), food.m_38722_()));
            }
            return;
        }

        FoodSnapshot before = FOOD_SNAPSHOT.remove(player.m_20148_());
        if (before == null) {
            return;
        }
        FoodData food = player.m_36324_();
        // Only losses are undone. Eating inside the claim still raises food and saturation.
        if (food.m_38702_() < before.foodLevel()) {
            food.m_38705_(before.foodLevel());
        }
        if (food.m_38722_() < before.saturation()) {
            food.m_38717_(before.saturation());
        }
        // Clear exhaustion so no drain builds up.
        food.m_150378_(0.0F);
    }
}
