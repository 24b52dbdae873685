/*
 * Loads the mod once through the Fabric path before all tests, then checks what that single load
 * left in static state. It checks registry contents and order, default attributes, fire immunity,
 * creative tab contents, biome spawn additions, renderer textures and platform answers. It also
 * checks spawn-egg use and natural spawn rules in fresh levels. TYPES gives the expected
 * registration order, and the registry and egg tests index against it.
 */
package zentalin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import zentalin.fabric.platform.FabricPlatform;
import zentalin.registry.ZentaLinEntityTypes;
import zentalin.registry.ZentaLinItems;

import java.util.List;

import host.Host;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FabricLoadTest {
    /**
     * The order must equal registration order, and the i-th egg from ZentaLinItems.spawnEggs()
     * must belong to the i-th type.
     */
    static final List<EntityType<?>> TYPES = List.of(ZentaLinEntityTypes.SNATCHER_PHANTOM, ZentaLinEntityTypes.WITCH_PHANTOM,
            ZentaLinEntityTypes.EXPLODING_PHANTOM, ZentaLinEntityTypes.ENDER_PHANTOM, ZentaLinEntityTypes.WITHER_PHANTOM,
            ZentaLinEntityTypes.BLAZE_PHANTOM, ZentaLinEntityTypes.HAPPY_PHANTOM);

    @BeforeAll
    static void load() throws Exception {
        Host.loadFabric();
    }

    @Test
    void loadRegistersTypesItemsAttributesTabAndBiomeSpawns() {
        // The keys are compared as a string, so both the ids and their order count. The registry
        // must hold exactly these seven types and nothing else.
        assertEquals("[zentalin:snatcher_phantom, zentalin:witch_phantom, zentalin:exploding_phantom, zentalin:ender_phantom, "
                + "zentalin:wither_phantom, zentalin:blaze_phantom, zentalin:happy_phantom]", BuiltInRegistries.ENTITY_TYPE.entries().keySet().toString());
        assertEquals(List.copyOf(BuiltInRegistries.ENTITY_TYPE.entries().values()), TYPES);
        // The charm must be the first item registered; it and the seven eggs make the eight items
        // counted next.
        assertEquals("zentalin:happy_phantom_charm", BuiltInRegistries.ITEM.entries().keySet().iterator().next().toString());
        assertEquals(8, BuiltInRegistries.ITEM.entries().size());
        // Of the seven types only the ender phantom starts with 24 max health; the rest start with
        // 20.
        TYPES.forEach(type -> assertEquals(type == ZentaLinEntityTypes.ENDER_PHANTOM ? 24.0 : 20.0,
                DefaultAttributes.getSupplier(type).getValue(Attributes.MAX_HEALTH)));
        // Exactly the wither and blaze variants are fire immune.
        TYPES.forEach(type -> assertEquals(type == ZentaLinEntityTypes.WITHER_PHANTOM || type == ZentaLinEntityTypes.BLAZE_PHANTOM, type.fireImmune()));
        assertEquals(MobCategory.CREATURE, ZentaLinEntityTypes.HAPPY_PHANTOM.getCategory());
        assertEquals(ZentaLinItems.spawnEggs(), Host.tabContents(Host.SPAWN_EGGS));
        assertEquals(List.of(), Host.tabContents(Host.COMBAT));
        // Each spawn is rendered as "dimension type weight min-max". substring(9) cuts the nine
        // characters of "zentalin:" from the type's id. The End entry comes first, with weight 4
        // and groups of 1 to 2; the two Nether entries have weight 1 and groups of one.
        assertEquals("[the_end ender_phantom 4 1-2, the_nether wither_phantom 1 1-1, the_nether blaze_phantom 1 1-1]", BiomeModifications.SPAWNS.stream()
                .map(spawn -> spawn.dimension().location().path() + " " + spawn.type().toString().substring(9) + " " + spawn.weight()
                        + " " + spawn.minGroupSize() + "-" + spawn.maxGroupSize()).toList().toString());
    }

    @Test
    void clientLoadGivesEachTypeARendererWithItsTexture() {
        // The expected path comes from the type id, e.g. zentalin:wither_phantom becomes
        // zentalin:textures/entity/wither_phantom.png.
        TYPES.forEach(type -> assertEquals(type.toString().replace(":", ":textures/entity/") + ".png", Host.texture(type).toString()));
    }

    @Test
    void platformAnswersFromFabricLoaderAndASecondInitIsIgnored() {
        // A NeoForge platform is offered after the Fabric load, and the assertions below require
        // that the first platform is kept.
        ZentaLin.init(new zentalin.neoforge.platform.NeoForgePlatform());
        assertTrue(ZentaLin.platform() instanceof FabricPlatform);
        assertEquals("Fabric", ZentaLin.platform().getLoaderName());
        assertTrue(ZentaLin.platform().isModLoaded("zentalin") && !ZentaLin.platform().isModLoaded("other"));
        // Holds because the host sets Fabric's environment type to CLIENT before loading.
        assertTrue(ZentaLin.platform().isClient());
        assertTrue(ZentaLin.platform().getConfigDir().endsWith("config"));
    }

    @Test
    void eachSpawnEggIsBoundToItsTypeAndSpawnsIt() {
        ServerLevel level = new ServerLevel(Level.OVERWORLD);
        Player player = new Player(level);
        // Each use must add exactly one entity, and the i-th entity in the level is compared with
        // the i-th type. The level's list must therefore hold only the spawned phantoms, in egg
        // order.
        for (int i = 0; i < TYPES.size(); i++) {
            Item egg = ZentaLinItems.spawnEggs().get(i);
            assertEquals(TYPES.get(i), ((SpawnEggItem) egg).getType());
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(egg, 1));
            egg.use(level, player, InteractionHand.MAIN_HAND);
            assertEquals(TYPES.get(i), level.getEntities().get(i).getType());
        }
    }

    @Test
    void spawnRulesKeepEachTypeToItsDimensionWithItsOddsAndRules() {
        // For every dimension, each type gets 400 natural spawn checks at (0, 64, 0), standing on
        // a solid block.
        for (ResourceKey<Level> dimension : List.of(Level.OVERWORLD, Level.NETHER, Level.END)) {
            for (EntityType<?> type : List.of(ZentaLinEntityTypes.SNATCHER_PHANTOM, ZentaLinEntityTypes.WITCH_PHANTOM, ZentaLinEntityTypes.EXPLODING_PHANTOM)) {
                // In full light the three overworld types pass all 400 checks in the Overworld and
                // none elsewhere.
                assertEquals(dimension == Level.OVERWORLD ? 400 : 0, passes(type, dimension, 1.0F), "mob rules need no darkness");
            }
            assertEquals(0, passes(ZentaLinEntityTypes.WITHER_PHANTOM, dimension, 1.0F), "monster rules need darkness");
            // With brightness 0 the blaze phantom should pass about a quarter (60 to 140 of 400)
            // in the Nether only. The ender phantom should pass about half (150 to 250) in the End
            // only. The ranges leave room for the random draws.
            int nether = passes(ZentaLinEntityTypes.BLAZE_PHANTOM, dimension, 0.0F);
            int end = passes(ZentaLinEntityTypes.ENDER_PHANTOM, dimension, 0.0F);
            assertTrue(dimension == Level.NETHER ? nether > 60 && nether < 140 : nether == 0, dimension + " " + nether);
            assertTrue(dimension == Level.END ? end > 150 && end < 250 : end == 0, dimension + " " + end);
        }
    }

    /**
     * Seed 7 makes the count repeatable. Brightness and the block at y 63 under the checked
     * position are the only settings made on the level.
     */
    private static int passes(EntityType<?> type, ResourceKey<Level> dimension, float brightness) {
        ServerLevel level = new ServerLevel(dimension);
        level.brightness = brightness;
        level.solidBlocks.add(new BlockPos(0, 63, 0));
        RandomSource random = RandomSource.create(7L);
        int passes = 0;
        for (int i = 0; i < 400; i++) {
            passes += SpawnPlacements.checkSpawnRules(type, level, EntitySpawnReason.NATURAL, new BlockPos(0, 64, 0), random) ? 1 : 0;
        }
        return passes;
    }
}
