/*
 * Loads the mod once through the NeoForge path, first asserting that asking for the platform
 * before any load throws IllegalStateException. That assertion needs a JVM in which no Fabric load
 * has run yet. It then checks registries, attributes, fire immunity, tab contents and spawn rules
 * in the End. It also checks the biome-modifier JSON resources, renderer textures and platform
 * answers.
 */
package zentalin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import zentalin.neoforge.NeoForgeContent;
import zentalin.neoforge.platform.NeoForgePlatform;

import java.io.InputStreamReader;
import java.util.List;

import com.google.gson.JsonParser;
import host.Host;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class NeoForgeLoadTest {
    /**
     * Filled only after the load, in the order snatcher, witch, exploding, ender, wither, blaze,
     * happy. Tests index into it, so index 3 is the ender phantom and indices 4 and 5 are the
     * wither and blaze.
     */
    static List<EntityType<?>> types;

    @BeforeAll
    static void load() throws Exception {
        assertThrows(IllegalStateException.class, ZentaLin::platform);
        Host.loadNeoForge();
        types = List.of(NeoForgeContent.SNATCHER_PHANTOM.get(), NeoForgeContent.WITCH_PHANTOM.get(), NeoForgeContent.EXPLODING_PHANTOM.get(),
                NeoForgeContent.ENDER_PHANTOM.get(), NeoForgeContent.WITHER_PHANTOM.get(), NeoForgeContent.BLAZE_PHANTOM.get(), NeoForgeContent.HAPPY_PHANTOM.get());
    }

    @Test
    void busEventsRegisterTypesItemsAttributesPlacementsAndTab() {
        assertEquals(List.copyOf(BuiltInRegistries.ENTITY_TYPE.entries().values()), types);
        assertEquals(8, BuiltInRegistries.ITEM.entries().size());
        assertEquals(NeoForgeContent.HAPPY_PHANTOM_CHARM.get(), BuiltInRegistries.ITEM.entries().values().iterator().next());
        assertEquals(24.0, DefaultAttributes.getSupplier(types.get(3)).getValue(Attributes.MAX_HEALTH));
        types.forEach(type -> assertEquals(type == types.get(4) || type == types.get(5), type.fireImmune()));
        assertEquals(NeoForgeContent.spawnEggs(), Host.tabContents(Host.SPAWN_EGGS));
        assertEquals(List.of(), Host.tabContents(Host.COMBAT));
        ServerLevel end = new ServerLevel(Level.END);
        end.brightness = 0.0F;
        end.solidBlocks.add(new BlockPos(0, 63, 0));
        RandomSource random = RandomSource.create(3L);
        // The checks cycle through the first six types, so each gets 100 of the 600; the happy
        // phantom at index 6 is not checked here.
        int[] passes = new int[6];
        for (int i = 0; i < 600; i++) {
            passes[i % 6] += SpawnPlacements.checkSpawnRules(types.get(i % 6), end, EntitySpawnReason.NATURAL, new BlockPos(0, 64, 0), random) ? 1 : 0;
        }
        // In the dark End every type but the ender never passes, while the ender should pass about
        // 50 of its 100 checks.
        assertEquals("[0, 0, 0, 0, 0]", List.of(passes[0], passes[1], passes[2], passes[4], passes[5]).toString());
        assertTrue(passes[3] > 25 && passes[3] < 75, "ender phantom passes one in two in the End: " + passes[3]);
    }

    @Test
    void biomeModifiersCarryTheFabricSpawnValues() {
        // Compares the spawners array of each resource as compact JSON. The weights and group
        // sizes match what FabricLoadTest expects from BiomeModifications.
        assertEquals("[{\"type\":\"zentalin:ender_phantom\",\"weight\":4,\"minCount\":1,\"maxCount\":2}]", spawners("end"));
        assertEquals("[{\"type\":\"zentalin:wither_phantom\",\"weight\":1,\"minCount\":1,\"maxCount\":1},"
                + "{\"type\":\"zentalin:blaze_phantom\",\"weight\":1,\"minCount\":1,\"maxCount\":1}]", spawners("nether"));
    }

    private static String spawners(String dimension) {
        // The dimension name picks the resource, e.g. "end" reads
        // /data/zentalin/neoforge/biome_modifier/end_phantom_spawns.json. A missing file gives a
        // null stream, and the InputStreamReader constructor then throws.
        return JsonParser.parseReader(new InputStreamReader(NeoForgeLoadTest.class.getResourceAsStream(
                "/data/zentalin/neoforge/biome_modifier/" + dimension + "_phantom_spawns.json"))).getAsJsonObject().get("spawners").toString();
    }

    @Test
    void clientRenderersDrawEachTypesTexture() {
        types.forEach(type -> assertEquals(type.toString().replace(":", ":textures/entity/") + ".png", Host.texture(type).toString()));
    }

    @Test
    void platformAnswersFromFml() {
        assertTrue(ZentaLin.platform() instanceof NeoForgePlatform);
        assertEquals("NeoForge", ZentaLin.platform().getLoaderName());
        // isClient holds because the host sets FML's dist to CLIENT before loading.
        assertTrue(ZentaLin.platform().isModLoaded("zentalin") && ZentaLin.platform().isClient());
        assertTrue(ZentaLin.platform().getConfigDir().endsWith("config"));
    }
}
