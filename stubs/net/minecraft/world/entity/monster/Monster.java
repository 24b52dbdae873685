// Stand-in for the host (Minecraft): monster attributes and the monster spawn rules.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.ServerLevelAccessor;

public final class Monster {
    private Monster() {
    }

    public static AttributeSupplier.Builder createMonsterAttributes() {
        return new AttributeSupplier.Builder()
                .add(Attributes.MAX_HEALTH, 20.0)
                .add(Attributes.ATTACK_DAMAGE, 2.0)
                .add(Attributes.FOLLOW_RANGE, 16.0);
    }

    /**
     * Monsters need darkness on top of the general mob rules.
     */
    public static boolean checkMonsterSpawnRules(EntityType<? extends Mob> type, ServerLevelAccessor level,
                                                 EntitySpawnReason spawnReason, BlockPos pos, RandomSource random) {
        // Light here is one brightness value and difficulty is unchecked; Minecraft rejects
        // peaceful and tests block and sky light.
        return level.getLevel().brightness <= 0.5F && Mob.checkMobSpawnRules(type, level, spawnReason, pos, random);
    }
}
