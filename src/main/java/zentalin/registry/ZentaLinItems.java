/*
 * Creates the mod's items during class initialization: a happy phantom charm and one spawn egg per
 * phantom type. Each item gets Item.Properties carrying its zentalin item key and is recorded in
 * an insertion-ordered map. register adds them all to the built-in item registry once, and
 * spawnEggs supplies the egg list that the Fabric startup puts into the spawn egg tab.
 */
package zentalin.registry;

import zentalin.item.HappyPhantomSpawnItem;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;

public final class ZentaLinItems {
    /**
     * Declared above the item constants so the map exists before item writes into it during static
     * initialization.
     */
    private static final Map<Identifier, Item> ITEMS = new LinkedHashMap<>();

    /**
     * The charm stacks to 16 and receives the happy phantom type through a supplier, so the type
     * is read when the item asks for it rather than while the item is built.
     */
    public static final Item HAPPY_PHANTOM_CHARM = item(
            "happy_phantom_charm", properties -> new HappyPhantomSpawnItem(() -> ZentaLinEntityTypes.HAPPY_PHANTOM, properties.stacksTo(16)));
    /**
     * The egg reads the entity type while it is being built, so ZentaLinEntityTypes
     * initializes at this point, before any registration takes place.
     */
    public static final Item SNATCHER_PHANTOM_SPAWN_EGG = spawnEgg("snatcher_phantom_spawn_egg", ZentaLinEntityTypes.SNATCHER_PHANTOM);
    public static final Item WITCH_PHANTOM_SPAWN_EGG = spawnEgg("witch_phantom_spawn_egg", ZentaLinEntityTypes.WITCH_PHANTOM);
    public static final Item EXPLODING_PHANTOM_SPAWN_EGG = spawnEgg("exploding_phantom_spawn_egg", ZentaLinEntityTypes.EXPLODING_PHANTOM);
    public static final Item ENDER_PHANTOM_SPAWN_EGG = spawnEgg("ender_phantom_spawn_egg", ZentaLinEntityTypes.ENDER_PHANTOM);
    public static final Item WITHER_PHANTOM_SPAWN_EGG = spawnEgg("wither_phantom_spawn_egg", ZentaLinEntityTypes.WITHER_PHANTOM);
    public static final Item BLAZE_PHANTOM_SPAWN_EGG = spawnEgg("blaze_phantom_spawn_egg", ZentaLinEntityTypes.BLAZE_PHANTOM);
    public static final Item HAPPY_PHANTOM_SPAWN_EGG = spawnEgg("happy_phantom_spawn_egg", ZentaLinEntityTypes.HAPPY_PHANTOM);

    private static boolean registered;

    private ZentaLinItems() {
    }

    public static void touch() {
    }

    public static void register() {
        // Repeat calls return early, so no item id is registered twice.
        if (registered) {
            return;
        }
        registered = true;
        ITEMS.forEach((id, item) -> Registry.register(BuiltInRegistries.ITEM, id, item));
    }

    public static List<Item> spawnEggs() {
        // Builds a new immutable list on each call; the eggs reach the tab in this order, and the
        // charm is left out.
        return List.of(
                SNATCHER_PHANTOM_SPAWN_EGG,
                WITCH_PHANTOM_SPAWN_EGG,
                EXPLODING_PHANTOM_SPAWN_EGG,
                ENDER_PHANTOM_SPAWN_EGG,
                WITHER_PHANTOM_SPAWN_EGG,
                BLAZE_PHANTOM_SPAWN_EGG,
                HAPPY_PHANTOM_SPAWN_EGG
        );
    }

    private static Item item(String path) {
        return item(path, Item::new);
    }

    private static Item spawnEgg(String path, EntityType<?> entityType) {
        return item(path, properties -> new SpawnEggItem(properties.spawnEgg(entityType)));
    }

    private static Item item(String path, Function<Item.Properties, Item> factory) {
        Identifier id = ZentaLinIds.id(path);
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id);
        // The key is set on the properties before the factory runs, so the item is constructed
        // already knowing its id.
        Item item = factory.apply(new Item.Properties().setId(key));
        ITEMS.put(id, item);
        return item;
    }
}
