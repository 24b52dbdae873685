/*
 * Builds the attribute set phantoms share, starting from the vanilla monster defaults. Maximum
 * health comes from the caller, while attack damage is fixed at 6, follow range at 64 and movement
 * speed at 0.3; the builder is returned unbuilt.
 */
package zentalin.registry;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;

public final class ZentaLinAttributes {
    private ZentaLinAttributes() {
    }

    public static AttributeSupplier.Builder phantomAttributes(double maxHealth) {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, maxHealth)
                .add(Attributes.ATTACK_DAMAGE, 6.0D)
                .add(Attributes.FOLLOW_RANGE, 64.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.3D);
    }
}
