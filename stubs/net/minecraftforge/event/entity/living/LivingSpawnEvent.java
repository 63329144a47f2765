package net.minecraftforge.event.entity.living;
// Stand-in for Forge's spawn events; only the spawn check.

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class LivingSpawnEvent extends Event
{
    public static class CheckSpawn extends LivingSpawnEvent {
        private final Entity entity;
        private final Level level;
        private final double x, y, z;

        public CheckSpawn(Entity entity, Level level, double x, double y, double z) {
            this.entity = entity;
            this.level = level;
            this.x = x;
            this.y = y;
            this.z = z;
        }

        public Entity getEntity() { return entity; }
        public Level getLevel() { return level; }
        public double getX() { return x; }
        public double getY() { return y; }
        public double getZ() { return z; }
    }
}
