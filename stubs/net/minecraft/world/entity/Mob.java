// Stand-in for the host (Minecraft): a mob with a target, a bite and the general spawn rules.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, ServerLevelAccessor level,
                                             EntitySpawnReason spawnReason, BlockPos pos, RandomSource random) {
        return spawnReason == EntitySpawnReason.SPAWNER || level.getLevel().isSolid(pos.below());
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    public boolean doHurtTarget(ServerLevel level, Entity target) {
        // Deals only the attack-damage attribute, without Minecraft's weapon, enchantment and
        // knockback effects.
        return target.hurt(damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
    }

    @Override
    public String toString() {
        return super.toString() + (target != null ? " targeting " + target.getType() : "");
    }
}
