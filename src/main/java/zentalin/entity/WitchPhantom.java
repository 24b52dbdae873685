/*
 * Phantom that burns in daylight and splashes a random effect onto a living target within 18
 * blocks that has open sky above it. It first waits 80 ticks, then 120-199 ticks after each
 * splash. If the conditions fail, the cooldown stays at zero and the splash happens on the first
 * tick they hold.
 */
package zentalin.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.level.Level;

public final class WitchPhantom extends ExpandedPhantom {
    private int potionCooldown = 80;

    public WitchPhantom(EntityType<? extends Phantom> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected boolean burnsInOverworldSunlight() {
        return true;
    }

    @Override
    public void tick() {
        super.tick();
        if (potionCooldown > 0) {
            potionCooldown--;
            return;
        }

        LivingEntity target = getTarget();
        if (!(level() instanceof ServerLevel level) || target == null || !target.isAlive() || !hasOpenSkyAbove(target) || distanceToSqr(target) > 18.0 * 18.0) {
            return;
        }

        dropPotionEffect(level, target);
        potionCooldown = 120 + random.nextInt(80);
    }

    private void dropPotionEffect(ServerLevel level, LivingEntity target) {
        level.playSound(null, target.blockPosition(), SoundEvents.SPLASH_POTION_BREAK, SoundSource.HOSTILE, 0.9F, 0.9F);
        level.sendParticles(ParticleTypes.WITCH, target.getX(), target.getY() + 1.0, target.getZ(), 32, 1.2, 0.8, 1.2, 0.05);

        // A roll of 0-7 (8 percent) deals 4 magic damage; otherwise the target's state picks the
        // effect.
        int roll = random.nextInt(100);
        if (roll < 8) {
            target.hurt(damageSources().magic(), 4.0F);
        } else if (target.getHealth() > target.getMaxHealth() * 0.7F) {
            target.addEffect(new MobEffectInstance(MobEffects.POISON, 90, 0), this);
        } else if (distanceToSqr(target) < 25.0) {
            target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 140, 0), this);
        } else {
            target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 110, 0), this);
        }
    }
}
