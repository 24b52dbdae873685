/*
 * Mod entry point: NeoForge builds it with the mod event bus, which it uses to attach the content
 * registers and a creative tab listener before starting shared initialization with the NeoForge
 * platform. The static handlers are found through the EventBusSubscriber annotation and supply
 * attributes and spawn placement rules for the registered phantoms. Attribute entries come from
 * NeoForgeContent's map, so any entity added there gets attributes with no change here.
 */
package zentalin.neoforge;

import zentalin.ZentaLin;
import zentalin.neoforge.platform.NeoForgePlatform;
import zentalin.registry.ZentaLinSpawnRules;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

@Mod(ZentaLin.MOD_ID)
@EventBusSubscriber(modid = ZentaLin.MOD_ID)
public final class ZentaLinNeoForge {
    /**
     * Key of the vanilla spawn eggs tab in the default namespace, which is where the mod's eggs
     * are added.
     */
    private static final ResourceKey<CreativeModeTab> SPAWN_EGGS_TAB = ResourceKey.create(
            Registries.CREATIVE_MODE_TAB,
            Identifier.withDefaultNamespace("spawn_eggs")
    );

    public ZentaLinNeoForge(IEventBus modBus) {
        NeoForgeContent.register(modBus);
        // This handler is not annotated, so it only runs because it is added to the mod bus here.
        modBus.addListener(ZentaLinNeoForge::onCreativeTabs);
        ZentaLin.init(new NeoForgePlatform());
    }

    private static void onCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        // Keys are compared by reference; other tabs are ignored and receive nothing.
        if (event.getTabKey() == SPAWN_EGGS_TAB) {
            NeoForgeContent.spawnEggs().forEach(event::accept);
        }
    }

    @SubscribeEvent
    public static void onEntityAttributes(EntityAttributeCreationEvent event) {
        // A fresh builder is obtained and built for each type at event time, one entry per type
        // registered through entity(), the happy phantom included.
        NeoForgeContent.forEachAttribute((type, attributes) -> event.put(type, attributes.get().build()));
    }

    @SubscribeEvent
    public static void onSpawnPlacements(RegisterSpawnPlacementsEvent event) {
        // Each placement allows spawning anywhere and positions on the MOTION_BLOCKING_NO_LEAVES
        // heightmap; REPLACE overrides any placement already registered for the type. The happy
        // phantom gets no placement here.
        event.register(
                NeoForgeContent.SNATCHER_PHANTOM.get(),
                SpawnPlacementTypes.NO_RESTRICTIONS,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                ZentaLinSpawnRules::overworldPhantom,
                RegisterSpawnPlacementsEvent.Operation.REPLACE
        );
        event.register(
                NeoForgeContent.WITCH_PHANTOM.get(),
                SpawnPlacementTypes.NO_RESTRICTIONS,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                ZentaLinSpawnRules::overworldPhantom,
                RegisterSpawnPlacementsEvent.Operation.REPLACE
        );
        event.register(
                NeoForgeContent.EXPLODING_PHANTOM.get(),
                SpawnPlacementTypes.NO_RESTRICTIONS,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                ZentaLinSpawnRules::overworldPhantom,
                RegisterSpawnPlacementsEvent.Operation.REPLACE
        );
        // The ender phantom alone uses the endMedium rule, unlike the three overworldPhantom types
        // above.
        event.register(
                NeoForgeContent.ENDER_PHANTOM.get(),
                SpawnPlacementTypes.NO_RESTRICTIONS,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                ZentaLinSpawnRules::endMedium,
                RegisterSpawnPlacementsEvent.Operation.REPLACE
        );
        // Wither and blaze phantoms both use the netherRare rule.
        event.register(
                NeoForgeContent.WITHER_PHANTOM.get(),
                SpawnPlacementTypes.NO_RESTRICTIONS,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                ZentaLinSpawnRules::netherRare,
                RegisterSpawnPlacementsEvent.Operation.REPLACE
        );
        event.register(
                NeoForgeContent.BLAZE_PHANTOM.get(),
                SpawnPlacementTypes.NO_RESTRICTIONS,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                ZentaLinSpawnRules::netherRare,
                RegisterSpawnPlacementsEvent.Operation.REPLACE
        );
    }
}
