// Stand-in for the host (Fabric API): records which dimension's biomes get which natural spawn.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

public final class BiomeModifications {
    public static final List<Spawn> SPAWNS = new ArrayList<>();

    private BiomeModifications() {
    }

    public static void addSpawn(Predicate<ResourceKey<Level>> selector, MobCategory category, EntityType<?> type,
                                int weight, int minGroupSize, int maxGroupSize) {
        // Only the three vanilla dimensions are tested, and one record is kept for each match,
        // where Fabric API tests each biome and changes its spawn settings.
        for (ResourceKey<Level> dimension : List.of(Level.OVERWORLD, Level.NETHER, Level.END)) {
            if (selector.test(dimension)) {
                SPAWNS.add(new Spawn(dimension, category, type, weight, minGroupSize, maxGroupSize));
            }
        }
    }

    public record Spawn(ResourceKey<Level> dimension, MobCategory category, EntityType<?> type,
                        int weight, int minGroupSize, int maxGroupSize) {
    }
}
