/*
 * Phantom that burns in overworld daylight and, on hitting any living entity, explodes without
 * damaging blocks and removes itself instead of biting.
 */
package zentalin.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.level.Level;

public final class ExplodingPhantom extends ExpandedPhantom {
    public ExplodingPhantom(EntityType<? extends Phantom> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected boolean burnsInOverworldSunlight() {
        return true;
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        if (target instanceof LivingEntity) {
            level.playSound(null, blockPosition(), SoundEvents.GENERIC_EXPLODE.value(), SoundSource.HOSTILE, 1.0F, 1.0F);
            // Explosion power drops from 1.8 to 1.0 while in water; ExplosionInteraction.NONE
            // leaves blocks intact.
            level.explode(this, getX(), getY(), getZ(), isInWater() ? 1.0F : 1.8F, Level.ExplosionInteraction.NONE);
            discard();
            return true;
        }
        // Targets that are not living fall through to the normal phantom attack.
        return super.doHurtTarget(level, target);
    }
}
