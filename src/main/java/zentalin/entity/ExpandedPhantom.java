/*
 * Base for the mod's phantom kinds. It adds overworld daylight burning, off unless a subclass
 * overrides burnsInOverworldSunlight, and checked in aiStep after the vanilla step. It also gives
 * subclasses shared helpers for target range, open sky and a warning sound with smoke, which their
 * tick overrides call.
 */
package zentalin.entity;

import zentalin.registry.ZentaLinAttributes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.level.Level;

public class ExpandedPhantom extends Phantom {
    protected ExpandedPhantom(EntityType<? extends Phantom> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Default attribute builder; EnderPhantom passes 24 instead.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return ZentaLinAttributes.phantomAttributes(20.0);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (burnsInOverworldSunlight() && isOverworldSunBurnTick()) {
            igniteForSeconds(8.0F);
        }
    }

    protected boolean burnsInOverworldSunlight() {
        return false;
    }

    private boolean isOverworldSunBurnTick() {
        // Burning is possible only on the server side, in the overworld, and where the
        // monster-burn environment attribute is on at the phantom's position.
        if (level().isClientSide() || level().dimension() != Level.OVERWORLD || !level().environmentAttributes().getValue(EnvironmentAttributes.MONSTERS_BURN, position())) {
            return false;
        }

        float light = getLightLevelDependentMagicValue();
        var eyePosition = BlockPos.containing(getX(), getEyeY(), getZ());
        boolean protectedFromSun = isInWaterOrRain() || isInPowderSnow || wasInPowderSnow;
        // Chance per tick at light 1.0: the roll must beat (1.0-0.4)*2 = 1.2 out of 30, about 4
        // percent. At light 0.5 or below it never burns. Water, rain, powder snow or a blocked sky
        // above the eyes also prevent it.
        return light > 0.5F
                && random.nextFloat() * 30.0F < (light - 0.4F) * 2.0F
                && !protectedFromSun
                && level().canSeeSky(eyePosition);
    }

    /**
     * Checks the sky from the target's block, not the phantom's.
     */
    protected boolean hasOpenSkyAbove(LivingEntity target) {
        return level().canSeeSky(target.blockPosition());
    }

    protected boolean nearTarget(double distance) {
        LivingEntity target = getTarget();
        // A null or dead target never counts as near; squared distances avoid a square root, so
        // distance is in blocks.
        return target != null && target.isAlive() && distanceToSqr(target) <= distance * distance;
    }

    protected void playWarning(ServerLevel level) {
        level.playSound(null, blockPosition(), SoundEvents.PHANTOM_BITE, SoundSource.HOSTILE, 1.0F, 0.7F);
        level.sendParticles(ParticleTypes.SMOKE, getX(), getY() + 0.2, getZ(), 12, 0.35, 0.2, 0.35, 0.02);
    }
}
