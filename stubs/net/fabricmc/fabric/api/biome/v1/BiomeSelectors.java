// Stand-in for the host (Fabric API): selects biomes by the dimension they are found in.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public final class BiomeSelectors {
    private BiomeSelectors() {
    }

    public static Predicate<ResourceKey<Level>> foundInTheEnd() {
        return dimension -> dimension == Level.END;
    }

    public static Predicate<ResourceKey<Level>> foundInTheNether() {
        return dimension -> dimension == Level.NETHER;
    }
}
