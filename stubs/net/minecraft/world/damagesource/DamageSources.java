// Stand-in for the host (Minecraft): the damage sources the mod and the phantom bite use.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

public final class DamageSources {
    public DamageSource magic() {
        return new DamageSource("magic", null);
    }

    public DamageSource mobAttack(LivingEntity attacker) {
        return new DamageSource("mob", attacker);
    }
}
