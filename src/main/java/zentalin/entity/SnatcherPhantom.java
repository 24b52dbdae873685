/*
 * Phantom that burns in daylight. When it is within 1.3 blocks of a player target under open sky,
 * it picks the player up as a passenger and climbs for 55 ticks before dropping them. grabTicks
 * counts the carry, and grabCooldown blocks a new grab for 260 ticks after release.
 */
package zentalin.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class SnatcherPhantom extends ExpandedPhantom {
    private int grabTicks;
    private int grabCooldown;

    public SnatcherPhantom(EntityType<? extends Phantom> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected boolean burnsInOverworldSunlight() {
        return true;
    }

    @Override
    public void tick() {
        super.tick();
        if (grabCooldown > 0) {
            grabCooldown--;
        }
        if (grabTicks > 0) {
            grabTicks--;
            // Holds a fixed upward speed each carry tick while keeping horizontal motion;
            // returning skips the grab check below, so no new grab starts mid-carry.
            setDeltaMovement(getDeltaMovement().x, 0.38, getDeltaMovement().z);
            if (grabTicks == 0) {
                // Ejects every passenger when the count reaches zero, then starts the cooldown.
                ejectPassengers();
                grabCooldown = 260;
            }
            return;
        }

        if (!(level() instanceof ServerLevel level) || grabCooldown > 0 || !nearTarget(1.3)) {
            return;
        }

        LivingEntity target = getTarget();
        if (target instanceof Player player && !player.isPassenger() && hasOpenSkyAbove(player)) {
            // Forced riding seats the player on this phantom; the carry counter and the warning
            // follow.
            player.startRiding(this, true, false);
            grabTicks = 55;
            playWarning(level);
        }
    }

    /**
     * Seats passengers centred at 60 percent of the hitbox height.
     */
    protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float scaleFactor) {
        return new Vec3(0.0, getBbHeight() * 0.6, 0.0);
    }
}
