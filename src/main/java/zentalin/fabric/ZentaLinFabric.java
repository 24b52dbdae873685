/*
 * Runs the mod's Fabric startup in a fixed order. It registers the items and entity types, gives
 * each type its default attributes, adds the spawn eggs to the vanilla spawn egg tab, installs
 * spawn placement predicates and biome spawn entries, and finally hands a FabricPlatform to
 * ZentaLin.init. Touching ZentaLinItems first also builds every entity type, because its spawn
 * eggs read them, so the type constants exist before anything below uses them.
 */
package zentalin.fabric;

import zentalin.ZentaLin;
import zentalin.fabric.platform.FabricPlatform;
import zentalin.registry.ZentaLinEntityTypes;
import zentalin.registry.ZentaLinItems;
import zentalin.registry.ZentaLinSpawnRules;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTab;

public final class ZentaLinFabric implements ModInitializer {
    /**
     * Key of the vanilla spawn egg tab: withDefaultNamespace places it in the minecraft namespace,
     * not the mod's own.
     */
    private static final ResourceKey<CreativeModeTab> SPAWN_EGGS_TAB =
            ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace("spawn_eggs"));

    @Override
    public void onInitialize() {
        ZentaLinItems.register();
        ZentaLinEntityTypes.register();
        // Runs after the types are registered, so each attribute builder is paired with a type
        // already in the registry; each supplier's get is called at this point.
        ZentaLinEntityTypes.forEach((type, attributes) ->
                FabricDefaultAttributeRegistry.register(type, attributes.get()));
        registerCreativeTabs();
        registerSpawnPlacements();
        registerSpawns();
        ZentaLin.init(new FabricPlatform());
    }

    private static void registerCreativeTabs() {
        CreativeModeTabEvents.modifyOutputEvent(SPAWN_EGGS_TAB).register(entries ->
                ZentaLinItems.spawnEggs().forEach(entries::accept));
    }

    private static void registerSpawnPlacements() {
        ZentaLinSpawnRules.registerFabric(ZentaLinEntityTypes.SNATCHER_PHANTOM, ZentaLinSpawnRules::overworldPhantom);
        ZentaLinSpawnRules.registerFabric(ZentaLinEntityTypes.WITCH_PHANTOM, ZentaLinSpawnRules::overworldPhantom);
        ZentaLinSpawnRules.registerFabric(ZentaLinEntityTypes.EXPLODING_PHANTOM, ZentaLinSpawnRules::overworldPhantom);
        ZentaLinSpawnRules.registerFabric(ZentaLinEntityTypes.ENDER_PHANTOM, ZentaLinSpawnRules::endMedium);
        ZentaLinSpawnRules.registerFabric(ZentaLinEntityTypes.WITHER_PHANTOM, ZentaLinSpawnRules::netherRare);
        ZentaLinSpawnRules.registerFabric(ZentaLinEntityTypes.BLAZE_PHANTOM, ZentaLinSpawnRules::netherRare);
    }

    private static void registerSpawns() {
        // The last three arguments are weight, minimum group size and maximum group size. Ender
        // phantoms get weight 4 in groups of 1 to 2, and the two Nether phantoms get weight 1 and
        // spawn alone. The placement predicates then roll again, letting Nether spawns through 1
        // time in 4 and End spawns 1 time in 2.
        BiomeModifications.addSpawn(BiomeSelectors.foundInTheEnd(), MobCategory.MONSTER, ZentaLinEntityTypes.ENDER_PHANTOM, 4, 1, 2);
        BiomeModifications.addSpawn(BiomeSelectors.foundInTheNether(), MobCategory.MONSTER, ZentaLinEntityTypes.WITHER_PHANTOM, 1, 1, 1);
        BiomeModifications.addSpawn(BiomeSelectors.foundInTheNether(), MobCategory.MONSTER, ZentaLinEntityTypes.BLAZE_PHANTOM, 1, 1, 1);
    }
}
