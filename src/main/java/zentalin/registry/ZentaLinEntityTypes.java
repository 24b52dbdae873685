/*
 * Creates all seven phantom entity types while the class initializes and records each in two
 * insertion-ordered maps. The first maps id to type and is read by register, which adds the types
 * to the built-in entity registry. The second maps type to attribute supplier and is walked by
 * forEach, so loader code can attach default attributes. The types exist as soon as the class
 * loads but are registered only when register is called.
 */
package zentalin.registry;

import zentalin.entity.BlazePhantom;
import zentalin.entity.EnderPhantom;
import zentalin.entity.ExpandedPhantom;
import zentalin.entity.ExplodingPhantom;
import zentalin.entity.HappyPhantom;
import zentalin.entity.SnatcherPhantom;
import zentalin.entity.WitchPhantom;
import zentalin.entity.WitherPhantom;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;

public final class ZentaLinEntityTypes {
    /**
     * Both maps must stay declared above the type constants, because static fields initialize in
     * text order; otherwise phantom would write into null maps and throw.
     */
    private static final Map<EntityType<? extends Mob>, Supplier<AttributeSupplier.Builder>> ATTRIBUTES = new LinkedHashMap<>();
    private static final Map<Identifier, EntityType<?>> TYPES = new LinkedHashMap<>();

    public static final EntityType<SnatcherPhantom> SNATCHER_PHANTOM = phantom(
            "snatcher_phantom", SnatcherPhantom::new, ExpandedPhantom::createAttributes);
    public static final EntityType<WitchPhantom> WITCH_PHANTOM = phantom(
            "witch_phantom", WitchPhantom::new, ExpandedPhantom::createAttributes);
    public static final EntityType<ExplodingPhantom> EXPLODING_PHANTOM = phantom(
            "exploding_phantom", ExplodingPhantom::new, ExpandedPhantom::createAttributes);
    public static final EntityType<EnderPhantom> ENDER_PHANTOM = phantom(
            "ender_phantom", EnderPhantom::new, EnderPhantom::createAttributes);
    public static final EntityType<WitherPhantom> WITHER_PHANTOM = phantom(
            "wither_phantom", WitherPhantom::new, WitherPhantom::createAttributes);
    public static final EntityType<BlazePhantom> BLAZE_PHANTOM = phantom(
            "blaze_phantom", BlazePhantom::new, ExpandedPhantom::createAttributes);
    /**
     * Happy phantoms are the only creature-category type here, and they are not fire immune.
     */
    public static final EntityType<HappyPhantom> HAPPY_PHANTOM = phantom(
            "happy_phantom", HappyPhantom::new, HappyPhantom::createAttributes, MobCategory.CREATURE, false);

    private static boolean registered;

    private ZentaLinEntityTypes() {
    }

    /**
     * Has no body, but calling it still triggers class initialization, which builds every type
     * above.
     */
    public static void touch() {
    }

    public static void register() {
        // The flag turns repeat calls into no-ops, so no id is registered twice.
        if (registered) {
            return;
        }
        registered = true;
        TYPES.forEach((id, type) -> Registry.register(
                BuiltInRegistries.ENTITY_TYPE, ResourceKey.create(Registries.ENTITY_TYPE, id), type));
    }

    /**
     * Passes the type and attribute supplier pairs in declaration order, snatcher first and happy
     * last.
     */
    public static void forEach(BiConsumer<EntityType<? extends Mob>, Supplier<AttributeSupplier.Builder>> consumer) {
        ATTRIBUTES.forEach(consumer);
    }

    private static <T extends Mob> EntityType<T> phantom(String path,
                                                         EntityType.EntityFactory<T> factory,
                                                         Supplier<AttributeSupplier.Builder> attributes) {
        // Repeats the builder's default: monster category, and fire immune only for wither_phantom
        // and blaze_phantom.
        return phantom(path, factory, attributes, MobCategory.MONSTER,
                path.equals("wither_phantom") || path.equals("blaze_phantom"));
    }

    private static <T extends Mob> EntityType<T> phantom(String path,
                                                         EntityType.EntityFactory<T> factory,
                                                         Supplier<AttributeSupplier.Builder> attributes,
                                                         MobCategory category,
                                                         boolean fireImmune) {
        // The id comes from the same path the builder uses for its key, so the map key and the
        // registry key match.
        Identifier id = ZentaLinIds.id(path);
        EntityType<T> type = ZentaLinEntityBuilder.buildPhantom(path, factory, category, fireImmune);
        TYPES.put(id, type);
        // Keyed by the type object itself, so the supplier is found through the exact instance
        // that is later registered.
        ATTRIBUTES.put(type, attributes);
        return type;
    }
}
