/*
 * Phantom that trails small flame particles on the server every tick and, once a cooldown runs
 * out, fires a small fireball at a visible target in range. The cooldown starts at 70 ticks and is
 * reset to 100-159 ticks after each shot. While no shot is possible it stays at zero, so the first
 * tick on which the conditions hold fires at once.
 */
package zentalin.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.projectile.hurtingprojectile.SmallFireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class BlazePhantom extends ExpandedPhantom {
    private int fireCooldown = 70;

    public BlazePhantom(EntityType<? extends Phantom> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void tick() {
        super.tick();
        if (level() instanceof ServerLevel level) {
            level.sendParticles(ParticleTypes.SMALL_FLAME, getX(), getY(), getZ(), 2, 0.25, 0.1, 0.25, 0.01);
        }
        if (fireCooldown > 0) {
            fireCooldown--;
            return;
        }

        LivingEntity target = getTarget();
        // Squared distance is compared with 24*24 = 576, so a target exactly 24 blocks away still
        // qualifies.
        if (!(level() instanceof ServerLevel level) || target == null || !target.isAlive() || distanceToSqr(target) > 24.0 * 24.0 || !hasLineOfSight(target)) {
            return;
        }

        shootFireballAt(level, target);
        fireCooldown = 100 + random.nextInt(60);
    }

    private void shootFireballAt(ServerLevel level, LivingEntity target) {
        Vec3 targetEyes = target.getEyePosition();
        // Only the horizontal direction is used here, so the fireball starts 1.2 blocks out from
        // the body toward the target. If the target is straight above, this vector is zero and the
        // origin sits over the centre.
        Vec3 fromCenter = new Vec3(targetEyes.x - getX(), 0.0, targetEyes.z - getZ()).normalize();
        Vec3 origin = new Vec3(getX() + fromCenter.x * 1.2, getY(0.5) + 0.3, getZ() + fromCenter.z * 1.2);
        // Aims from the offset origin, not from the body, toward the target's eyes.
        Vec3 direction = targetEyes.subtract(origin).normalize();

        level.playSound(null, blockPosition(), SoundEvents.BLAZE_SHOOT, SoundSource.HOSTILE, 0.8F, 1.2F);
        level.sendParticles(ParticleTypes.FLAME, origin.x, origin.y, origin.z, 12, 0.25, 0.2, 0.25, 0.03);

        SmallFireball fireball = new SmallFireball(level, this, direction);
        fireball.setPos(origin.x, origin.y, origin.z);
        level.addFreshEntity(fireball);
    }
}
