package zentalin.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.level.Level;

public final class HappyPhantom extends ExpandedPhantom {
    /**
     * The friendly variant spawned by the charm.
     */
    public HappyPhantom(EntityType<? extends Phantom> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Whatever target is asked for, null is passed on, so getTarget stays null every tick and the
     * phantom never attacks.
     */
    @Override
    public void setTarget(LivingEntity target) {
        // Keeps no target at all, so it never swoops at or bites anyone.
        super.setTarget(null);
    }
}
