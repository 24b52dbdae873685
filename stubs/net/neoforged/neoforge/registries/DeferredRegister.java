// Stand-in for the host (NeoForge): entries built, registered and bound when the bus posts their registry's event.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.UnaryOperator;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<Registry<T>> registryKey;
    private final String namespace;
    private final Map<DeferredHolder<T, ?>, Function<Identifier, ? extends T>> entries = new LinkedHashMap<>();

    protected DeferredRegister(ResourceKey<Registry<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static Items createItems(String namespace) {
        return new Items(namespace);
    }

    public static Entities createEntities(String namespace) {
        return new Entities(namespace);
    }

    protected <H extends DeferredHolder<T, ?>> H add(H holder, Function<Identifier, ? extends T> factory) {
        // Entries may be added after the registry event here and then never bind; NeoForge throws
        // instead.
        entries.put(holder, factory);
        return holder;
    }

    protected ResourceKey<T> key(String name) {
        return ResourceKey.create(registryKey, Identifier.fromNamespaceAndPath(namespace, name));
    }

    public void register(IEventBus bus) {
        // Nothing stops a second call here, which adds another listener; NeoForge throws on a
        // second bus.
        bus.addListener(RegisterEvent.class, this::onRegister);
    }

    @SuppressWarnings("unchecked")
    private void onRegister(RegisterEvent event) {
        if (event.getRegistryKey() == registryKey) {
            Registry<T> registry = (Registry<T>) event.getRegistry();
            entries.forEach((holder, factory) -> holder.bind(Registry.register(registry, holder.getId(), factory.apply(holder.getId()))));
        }
    }

    public static final class Items extends DeferredRegister<Item> {
        private Items(String namespace) {
            super(Registries.ITEM, namespace);
        }

        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory) {
            ResourceKey<Item> key = key(name);
            return add(new DeferredItem<>(key), id -> factory.apply(new Item.Properties().setId(key)));
        }
    }

    public static final class Entities extends DeferredRegister<EntityType<?>> {
        private Entities(String namespace) {
            super(Registries.ENTITY_TYPE, namespace);
        }

        public <E extends Entity> DeferredHolder<EntityType<?>, EntityType<E>> registerEntityType(
                String name, EntityType.EntityFactory<E> factory, MobCategory category, UnaryOperator<EntityType.Builder<E>> builder) {
            ResourceKey<EntityType<?>> key = key(name);
            return add(new DeferredHolder<>(key), id -> builder.apply(EntityType.Builder.of(factory, category)).build(key));
        }
    }
}
