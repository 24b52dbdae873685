// Stand-in for the host (Minecraft): spawn predicates per type, and the check a natural spawn runs.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public final class SpawnPlacements {
    /**
     * NeoForge's placement event writes here too.
     */
    public static final Map<EntityType<?>, SpawnPredicate<?>> DATA_BY_TYPE = new HashMap<>();

    private SpawnPlacements() {
    }

    /**
     * Placement type and heightmap are dropped here; Minecraft stores them with the predicate.
     */
    private static <T extends Mob> void register(EntityType<T> type, SpawnPlacementType placementType,
                                                 Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
        if (DATA_BY_TYPE.putIfAbsent(type, predicate) != null) {
            throw new IllegalStateException("Duplicate spawn placement for " + type);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, ServerLevelAccessor level,
                                                             EntitySpawnReason spawnReason, BlockPos pos, RandomSource random) {
        SpawnPredicate<T> predicate = (SpawnPredicate<T>) DATA_BY_TYPE.get(type);
        return predicate == null || predicate.test(type, level, spawnReason, pos, random);
    }

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, EntitySpawnReason spawnReason, BlockPos pos, RandomSource random);
    }
}
