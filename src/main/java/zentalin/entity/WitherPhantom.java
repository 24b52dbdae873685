package zentalin.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.level.Level;

public final class WitherPhantom extends ExpandedPhantom {
    /**
     * Nether variant; fire immunity comes from its entity type builder.
     */
    public WitherPhantom(EntityType<? extends Phantom> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        // The base bite runs first, and its result decides both whether wither is added and what
        // is returned.
        boolean hit = super.doHurtTarget(level, target);
        // A landed bite withers a living target for 200 ticks, as a wither skeleton's hit does.
        if (hit && target instanceof LivingEntity living) {
            // The 200-tick wither at amplifier 0 is what witherPhantomBiteWithersItsTarget checks;
            // this phantom is passed as the effect's source.
            living.addEffect(new MobEffectInstance(MobEffects.WITHER, 200, 0), this);
        }
        return hit;
    }
}
