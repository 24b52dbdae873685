// Stand-in for the host (Fabric API): listeners that add to a creative tab, run when the host builds it.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public final class CreativeModeTabEvents {
    private static final Map<ResourceKey<CreativeModeTab>, ModifyOutputEvent> EVENTS = new HashMap<>();

    private CreativeModeTabEvents() {
    }

    public static ModifyOutputEvent modifyOutputEvent(ResourceKey<CreativeModeTab> tab) {
        return EVENTS.computeIfAbsent(tab, key -> new ModifyOutputEvent());
    }

    public static List<Item> buildContents(ResourceKey<CreativeModeTab> tab) {
        List<Item> entries = new ArrayList<>();
        modifyOutputEvent(tab).listeners.forEach(listener -> listener.modifyOutput(entries::add));
        return entries;
    }

    @FunctionalInterface
    public interface ModifyOutput {
        void modifyOutput(Consumer<Item> entries);
    }

    public static final class ModifyOutputEvent {
        private final List<ModifyOutput> listeners = new ArrayList<>();

        public void register(ModifyOutput listener) {
            listeners.add(listener);
        }
    }
}
