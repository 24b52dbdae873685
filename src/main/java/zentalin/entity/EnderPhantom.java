/*
 * Phantom that, until first provoked, drops any player target who is not looking at it, then turns
 * on a nearby player who stares at it and teleports around its target. The provoked flag is set on
 * the first stare, and nothing here resets it. teleportCooldown counts down only while there is a
 * target. All of this runs on the server after the normal phantom tick.
 */
package zentalin.entity;

import zentalin.registry.ZentaLinAttributes;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class EnderPhantom extends ExpandedPhantom {
    private int teleportCooldown = 80;
    private boolean provoked;

    public EnderPhantom(EntityType<? extends Phantom> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Same builder as the base class, but passes 24 instead of 20.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return ZentaLinAttributes.phantomAttributes(24.0);
    }

    @Override
    public void tick() {
        super.tick();
        if (!(level() instanceof ServerLevel level)) {
            return;
        }

        LivingEntity target = getTarget();
        // Before provocation, a player target who is not looking at the phantom is dropped, and
        // the local copy is cleared too so no teleport countdown runs for it.
        if (!provoked && target instanceof Player player && !isLookingAtMe(player)) {
            setTarget(null);
            target = null;
        }

        // A staring player within 24 blocks becomes the target even if another target was set.
        Player watcher = level.getNearestPlayer(this, 24.0);
        if (watcher != null && isLookingAtMe(watcher)) {
            // The stare sound plays on first provocation or when the target changes, not on every
            // tick of a continued stare.
            if (!provoked || getTarget() != watcher) {
                setTarget(watcher);
                level.playSound(null, blockPosition(), SoundEvents.ENDERMAN_STARE, SoundSource.HOSTILE, 1.0F, 1.0F);
            }
            provoked = true;
            target = watcher;
        }

        // Counts down only while a target exists; a teleport resets the count to 80-159 ticks.
        if (target != null && --teleportCooldown <= 0) {
            teleportNearTarget(level);
            teleportCooldown = 80 + random.nextInt(80);
        }
    }

    private boolean isLookingAtMe(Player player) {
        Vec3 look = player.getViewVector(1.0F).normalize();
        Vec3 toMe = new Vec3(getX() - player.getX(), getEyeY() - player.getEyeY(), getZ() - player.getZ());
        double distance = toMe.length();
        // The look must point almost straight at the phantom's eyes, and the slack shrinks with
        // distance. At 10 blocks it is 0.025/10 = 0.0025, so the dot product must exceed 0.9975. A
        // distance of zero is rejected before normalizing, and the player also needs line of
        // sight.
        return distance > 0.0 && look.dot(toMe.normalize()) > 1.0 - 0.025 / distance && player.hasLineOfSight(this);
    }

    private void teleportNearTarget(ServerLevel level) {
        LivingEntity target = getTarget();
        if (target == null) {
            return;
        }
        // Picks a spot within 5 blocks of the target on each horizontal axis and 4 to 10 blocks
        // above it. If randomTeleport fails, no sound or particles follow.
        double x = target.getX() + (random.nextDouble() - 0.5) * 10.0;
        double y = target.getY() + 4.0 + random.nextDouble() * 6.0;
        double z = target.getZ() + (random.nextDouble() - 0.5) * 10.0;
        if (randomTeleport(x, y, z, true)) {
            level.playSound(null, xo, yo, zo, SoundEvents.ENDERMAN_TELEPORT, SoundSource.HOSTILE, 1.0F, 1.0F);
            level.sendParticles(ParticleTypes.PORTAL, getX(), getY(), getZ(), 32, 0.5, 0.4, 0.5, 0.1);
        }
    }
}
