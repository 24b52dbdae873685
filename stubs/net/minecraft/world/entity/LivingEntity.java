// Stand-in for the host (Minecraft): health from the type's default attributes, effects, sight and teleports.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = DefaultAttributes.getSupplier(type);
        health = getMaxHealth();
    }

    @Override
    public void tick() {
        super.tick();
        aiStep();
    }

    public void aiStep() {
    }

    public double getAttributeValue(String attribute) {
        return attributes.getValue(attribute);
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && health > 0.0F;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (!isAlive()) {
            return false;
        }
        // Damage comes straight off health here, with no armour, resistance or invulnerability
        // ticks as Minecraft applies.
        setHealth(health - amount);
        return true;
    }

    public boolean addEffect(MobEffectInstance effect, Entity source) {
        // A new instance replaces any held one of that effect, where Minecraft merges them.
        effects.put(effect.effect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return effects.get(effect);
    }

    public boolean hasLineOfSight(Entity other) {
        Vec3 from = getEyePosition();
        Vec3 path = other.getEyePosition().subtract(from);
        int steps = (int) Math.ceil(path.length() * 4.0);
        for (int step = 1; step < steps; step++) {
            Vec3 point = from.add(path.scale((double) step / steps));
            if (level().isSolid(BlockPos.containing(point.x, point.y, point.z))) {
                return false;
            }
        }
        return true;
    }

    public boolean randomTeleport(double x, double y, double z, boolean broadcastTeleport) {
        // Only the target block is checked; Minecraft first moves down to ground and checks the
        // whole bounding box.
        if (level().isSolid(BlockPos.containing(x, y, z))) {
            return false;
        }
        setPos(x, y, z);
        return true;
    }

    @Override
    public String toString() {
        return super.toString() + String.format(" health %.1f", health) + (effects.isEmpty() ? "" : " " + effects.keySet());
    }
}
