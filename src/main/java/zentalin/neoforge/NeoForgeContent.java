/*
 * Declares the mod's seven phantom entity types and eight items through two deferred registers,
 * and records each entity's attribute builder in an insertion-ordered map while the static fields
 * initialize. Static field order matters: every spawn egg and the charm refer to an entity holder
 * declared above them, so the holders already exist when the items are declared. Call register
 * with the mod event bus during mod construction so the registers take part in registration.
 * forEachAttribute and spawnEggs call get() on the holders, so they only work once registration
 * has bound them.
 */
package zentalin.neoforge;

import zentalin.ZentaLin;
import zentalin.entity.BlazePhantom;
import zentalin.entity.EnderPhantom;
import zentalin.entity.ExpandedPhantom;
import zentalin.entity.ExplodingPhantom;
import zentalin.entity.HappyPhantom;
import zentalin.entity.SnatcherPhantom;
import zentalin.entity.WitchPhantom;
import zentalin.entity.WitherPhantom;
import zentalin.item.HappyPhantomSpawnItem;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class NeoForgeContent {
    /**
     * Both registers use the mod id as namespace, so an entry named "wither_phantom" becomes the
     * id mod_id:wither_phantom.
     */
    private static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(ZentaLin.MOD_ID);
    private static final DeferredRegister.Entities ENTITIES = DeferredRegister.createEntities(ZentaLin.MOD_ID);
    // Attribute builders per registered entity type, handed out during attribute creation
    private static final Map<DeferredHolder<EntityType<?>, ? extends EntityType<?>>, Supplier<AttributeSupplier.Builder>> ATTRIBUTES = new LinkedHashMap<>();

    /**
     * The four-argument overload puts this type in MobCategory.MONSTER; the false flag leaves it
     * able to take fire damage.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SnatcherPhantom>> SNATCHER_PHANTOM = entity(
            "snatcher_phantom", SnatcherPhantom::new, ExpandedPhantom::createAttributes, false
    );
    public static final DeferredHolder<EntityType<?>, EntityType<WitchPhantom>> WITCH_PHANTOM = entity(
            "witch_phantom", WitchPhantom::new, ExpandedPhantom::createAttributes, false
    );
    public static final DeferredHolder<EntityType<?>, EntityType<ExplodingPhantom>> EXPLODING_PHANTOM = entity(
            "exploding_phantom", ExplodingPhantom::new, ExpandedPhantom::createAttributes, false
    );
    public static final DeferredHolder<EntityType<?>, EntityType<EnderPhantom>> ENDER_PHANTOM = entity(
            "ender_phantom", EnderPhantom::new, EnderPhantom::createAttributes, false
    );
    /**
     * Wither and blaze variants are the two monsters built fire-immune, so the builder lambda adds
     * fireImmune() for them.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<WitherPhantom>> WITHER_PHANTOM = entity(
            "wither_phantom", WitherPhantom::new, WitherPhantom::createAttributes, true
    );
    public static final DeferredHolder<EntityType<?>, EntityType<BlazePhantom>> BLAZE_PHANTOM = entity(
            "blaze_phantom", BlazePhantom::new, ExpandedPhantom::createAttributes, true
    );
    /**
     * Only this type passes a category explicitly, CREATURE instead of MONSTER; it still gets the
     * same hitbox and tracking range.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<HappyPhantom>> HAPPY_PHANTOM = entity(
            "happy_phantom", HappyPhantom::new, HappyPhantom::createAttributes, MobCategory.CREATURE, false
    );
    /**
     * The item receives the holder itself, not a resolved EntityType, and its properties cap a
     * stack at 16.
     */
    public static final DeferredItem<Item> HAPPY_PHANTOM_CHARM = ITEMS.registerItem(
            "happy_phantom_charm",
            properties -> new HappyPhantomSpawnItem(HAPPY_PHANTOM, properties.stacksTo(16))
    );
    public static final DeferredItem<Item> SNATCHER_PHANTOM_SPAWN_EGG = spawnEgg("snatcher_phantom_spawn_egg", SNATCHER_PHANTOM);
    public static final DeferredItem<Item> WITCH_PHANTOM_SPAWN_EGG = spawnEgg("witch_phantom_spawn_egg", WITCH_PHANTOM);
    public static final DeferredItem<Item> EXPLODING_PHANTOM_SPAWN_EGG = spawnEgg("exploding_phantom_spawn_egg", EXPLODING_PHANTOM);
    public static final DeferredItem<Item> ENDER_PHANTOM_SPAWN_EGG = spawnEgg("ender_phantom_spawn_egg", ENDER_PHANTOM);
    public static final DeferredItem<Item> WITHER_PHANTOM_SPAWN_EGG = spawnEgg("wither_phantom_spawn_egg", WITHER_PHANTOM);
    public static final DeferredItem<Item> BLAZE_PHANTOM_SPAWN_EGG = spawnEgg("blaze_phantom_spawn_egg", BLAZE_PHANTOM);
    public static final DeferredItem<Item> HAPPY_PHANTOM_SPAWN_EGG = spawnEgg("happy_phantom_spawn_egg", HAPPY_PHANTOM);

    private NeoForgeContent() {
    }

    /**
     * Attaches both deferred registers to the mod bus; without this call none of the holders above
     * are ever bound and every get() on them fails.
     */
    public static void register(IEventBus modBus) {
        ITEMS.register(modBus);
        ENTITIES.register(modBus);
    }

    public static void forEachAttribute(BiConsumer<EntityType<? extends LivingEntity>, Supplier<AttributeSupplier.Builder>> consumer) {
        // holder.get() only gives EntityType<?>, so the raw cast is what lets it pass as
        // EntityType<? extends LivingEntity>; it holds because entity() only accepts factories for
        // T extends Mob. The LinkedHashMap yields entries in declaration order, snatcher first and
        // happy last.
        ATTRIBUTES.forEach((holder, attributes) -> consumer.accept((EntityType) holder.get(), attributes));
    }

    /**
     * Resolves every spawn egg holder into an immutable list in declaration order; the charm is
     * not included.
     */
    public static List<Item> spawnEggs() {
        return List.of(
                SNATCHER_PHANTOM_SPAWN_EGG.get(),
                WITCH_PHANTOM_SPAWN_EGG.get(),
                EXPLODING_PHANTOM_SPAWN_EGG.get(),
                ENDER_PHANTOM_SPAWN_EGG.get(),
                WITHER_PHANTOM_SPAWN_EGG.get(),
                BLAZE_PHANTOM_SPAWN_EGG.get(),
                HAPPY_PHANTOM_SPAWN_EGG.get()
        );
    }

    /**
     * Defaults the category to MONSTER and forwards to the full overload.
     */
    private static <T extends Mob> DeferredHolder<EntityType<?>, EntityType<T>> entity(
            String name,
            EntityType.EntityFactory<T> factory,
            Supplier<AttributeSupplier.Builder> attributes,
            boolean fireImmune
    ) {
        return entity(name, factory, attributes, MobCategory.MONSTER, fireImmune);
    }

    private static <T extends Mob> DeferredHolder<EntityType<?>, EntityType<T>> entity(
            String name,
            EntityType.EntityFactory<T> factory,
            Supplier<AttributeSupplier.Builder> attributes,
            MobCategory category,
            boolean fireImmune
    ) {
        DeferredHolder<EntityType<?>, EntityType<T>> holder = ENTITIES.registerEntityType(
                name,
                factory,
                category,
                builder -> {
                    // All seven types share a 0.9 wide by 0.5 tall hitbox and a client tracking
                    // range of 8 chunks.
                    builder.sized(0.9F, 0.5F).clientTrackingRange(8);
                    if (fireImmune) {
                        builder.fireImmune();
                    }
                    return builder;
                }
        );
        // Runs while the static field initializer runs, so every type made through entity() gets
        // an attribute entry before any caller can read the map.
        ATTRIBUTES.put(holder, attributes);
        return holder;
    }

    private static DeferredItem<Item> spawnEgg(String name, Supplier<? extends EntityType<?>> entityType) {
        // entityType.get() runs inside the item factory, i.e. only when the item is constructed,
        // so the entity holder must already be bound by then.
        return ITEMS.registerItem(name, properties -> new SpawnEggItem(properties.spawnEgg(entityType.get())));
    }
}
