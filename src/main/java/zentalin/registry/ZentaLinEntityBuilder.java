/*
 * Builds phantom entity types without registering them: each gets a zentalin-namespaced key, a
 * hitbox 0.9 wide and 0.5 tall and a client tracking range of 8.
 */
package zentalin.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;

public final class ZentaLinEntityBuilder {
    private ZentaLinEntityBuilder() {
    }

    public static <T extends Mob> EntityType<T> buildPhantom(String path, EntityType.EntityFactory<T> factory) {
        // Defaults to the monster category and makes only the paths wither_phantom and
        // blaze_phantom fire immune, so blaze_phantom gives a fire-immune monster and
        // ender_phantom a plain one.
        return buildPhantom(path, factory, MobCategory.MONSTER, path.equals("wither_phantom") || path.equals("blaze_phantom"));
    }

    public static <T extends Mob> EntityType<T> buildPhantom(String path, EntityType.EntityFactory<T> factory,
                                                             MobCategory category, boolean fireImmune) {
        Identifier id = ZentaLinIds.id(path);
        ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, id);
        EntityType.Builder<T> builder = EntityType.Builder.of(factory, category)
                .sized(0.9F, 0.5F)
                .clientTrackingRange(8);
        if (fireImmune) {
            builder.fireImmune();
        }
        return builder.build(key);
    }
}
