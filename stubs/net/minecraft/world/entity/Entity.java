// Stand-in for the host (Minecraft): a plain entity that moves by its delta each tick; no gravity, no collisions.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    protected final RandomSource random;
    public double xo;
    public double yo;
    public double zo;
    public boolean wasTouchingWater;
    public boolean isInPowderSnow;
    public boolean wasInPowderSnow;
    private final EntityType<?> type;
    private final Level level;
    private final List<Entity> passengers = new ArrayList<>();
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private Vec3 viewVector = new Vec3(0.0, 0.0, 1.0);
    private Entity vehicle;
    private int remainingFireTicks;
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.random = RandomSource.create(level.random.nextLong());
    }

    public void tick() {
        xo = getX();
        yo = getY();
        zo = getZ();
        if (remainingFireTicks > 0) {
            remainingFireTicks--;
        }
        if (vehicle == null) {
            position = position.add(deltaMovement);
        }
        for (Entity passenger : passengers) {
            passenger.position = position.add(getPassengerAttachmentPoint(passenger, type.getDimensions(), 1.0F));
        }
    }

    protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float scaleFactor) {
        return new Vec3(0.0, dimensions.height(), 0.0);
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getY(double heightScale) {
        return position.y + getBbHeight() * heightScale;
    }

    public double getZ() {
        return position.z;
    }

    public double getEyeY() {
        return position.y + type.getDimensions().eyeHeight();
    }

    public Vec3 getEyePosition() {
        return new Vec3(getX(), getEyeY(), getZ());
    }

    public Vec3 position() {
        return position;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(getX(), getY(), getZ());
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public double distanceToSqr(Entity other) {
        Vec3 offset = other.position.subtract(position);
        return offset.dot(offset);
    }

    public float getBbHeight() {
        return type.getDimensions().height();
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }

    /**
     * Ignores partialTicks and returns the stored vector, where the game computes it from pitch
     * and yaw.
     */
    public Vec3 getViewVector(float partialTicks) {
        return viewVector;
    }

    public void setViewVector(Vec3 viewVector) {
        this.viewVector = viewVector;
    }

    /**
     * Reads one brightness for the whole level, where the game reads the light at the entity's
     * position.
     */
    public float getLightLevelDependentMagicValue() {
        return level.brightness;
    }

    public boolean isInWater() {
        return wasTouchingWater;
    }

    public boolean isInWaterOrRain() {
        return isInWater() || level.isRainingAt(blockPosition());
    }

    public boolean fireImmune() {
        return type.fireImmune();
    }

    public void igniteForSeconds(float seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20.0F));
    }

    public boolean isOnFire() {
        return !fireImmune() && remainingFireTicks > 0;
    }

    /**
     * Both flags are ignored, and only an existing vehicle or riding itself refuses, where the
     * game also asks the vehicle whether it accepts the rider.
     */
    public boolean startRiding(Entity vehicle, boolean force, boolean sendEventAndTriggers) {
        if (this.vehicle != null || vehicle == this) {
            return false;
        }
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public boolean isPassenger() {
        return vehicle != null;
    }

    public Entity getVehicle() {
        return vehicle;
    }

    public void ejectPassengers() {
        passengers.forEach(passenger -> passenger.vehicle = null);
        passengers.clear();
    }

    public DamageSources damageSources() {
        return new DamageSources();
    }

    public boolean hurt(DamageSource source, float amount) {
        return false;
    }

    public boolean isAlive() {
        return !removed;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void discard() {
        removed = true;
        ejectPassengers();
    }

    @Override
    public String toString() {
        return type + " at " + position + (isOnFire() ? " on fire" : "") + (removed ? " removed" : "");
    }
}
