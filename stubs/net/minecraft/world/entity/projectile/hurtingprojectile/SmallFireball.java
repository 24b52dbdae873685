// Stand-in for the host (Minecraft): a small fireball that flies straight along its direction and hits nothing.
package net.minecraft.world.entity.projectile.hurtingprojectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SmallFireball extends Entity {
    private final LivingEntity owner;

    public SmallFireball(Level level, LivingEntity owner, Vec3 direction) {
        super(EntityType.SMALL_FIREBALL, level);
        this.owner = owner;
        if (owner != null) {
            setPos(owner.getX(), owner.getY(), owner.getZ());
        }
        setDeltaMovement(direction.normalize());
    }

    public Entity getOwner() {
        return owner;
    }
}
