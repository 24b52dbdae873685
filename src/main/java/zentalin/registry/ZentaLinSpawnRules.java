/*
 * Spawn predicates for the phantoms, each checking the dimension first and then vanilla spawn
 * rules. A helper installs such a predicate in SpawnPlacements through reflection, registering
 * every type with no placement restriction and the heightmap that ignores leaves.
 */
package zentalin.registry;

import java.lang.reflect.Method;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public final class ZentaLinSpawnRules {
    private ZentaLinSpawnRules() {
    }

    public static <T extends Mob> boolean overworldPhantom(EntityType<T> type, ServerLevelAccessor level, EntitySpawnReason spawnReason, BlockPos pos, RandomSource random) {
        // Allows the Overworld only, checked with Mob's general rules instead of the Monster rules
        // the other two predicates use.
        return level.getLevel().dimension() == Level.OVERWORLD && Mob.checkMobSpawnRules(type, level, spawnReason, pos, random);
    }

    public static <T extends Mob> boolean netherRare(EntityType<T> type, ServerLevelAccessor level, EntitySpawnReason spawnReason, BlockPos pos, RandomSource random) {
        // The dimension test short-circuits first, so the roll is drawn only in the Nether.
        // nextInt(4) returns 0 to 3, so 1 attempt in 4 continues to the monster rules.
        return level.getLevel().dimension() == Level.NETHER && random.nextInt(4) == 0 && Monster.checkMonsterSpawnRules(type, level, spawnReason, pos, random);
    }

    public static <T extends Mob> boolean endMedium(EntityType<T> type, ServerLevelAccessor level, EntitySpawnReason spawnReason, BlockPos pos, RandomSource random) {
        // Same shape for the End, where nextInt(2) lets half of the attempts through.
        return level.getLevel().dimension() == Level.END && random.nextInt(2) == 0 && Monster.checkMonsterSpawnRules(type, level, spawnReason, pos, random);
    }

    // SpawnPlacements.register is not accessible here, so it is invoked reflectively.
    public static <T extends Mob> void registerFabric(EntityType<T> type, SpawnPlacements.SpawnPredicate<T> predicate) {
        try {
            Method method = SpawnPlacements.class.getDeclaredMethod(
                    "register",
                    EntityType.class,
                    SpawnPlacementType.class,
                    Heightmap.Types.class,
                    SpawnPlacements.SpawnPredicate.class
            );
            // setAccessible lifts the access check, and invoke gets null as its target because
            // register is static.
            method.setAccessible(true);
            method.invoke(null, type, SpawnPlacementTypes.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, predicate);
        } catch (ReflectiveOperationException exception) {
            // Any lookup or invocation failure becomes an unchecked exception naming the type,
            // which propagates out of the caller.
            throw new IllegalStateException("Failed to register spawn placement for " + type, exception);
        }
    }
}
