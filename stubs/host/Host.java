// Stand-in for the host: the game's start, loading the mod on Fabric or NeoForge as HOST.md describes,
// then using the charm and each spawn egg beside a player in an Overworld level by day and ticking it.
package host;

import zentalin.ZentaLin;
import zentalin.neoforge.ZentaLinNeoForge;
import zentalin.neoforge.client.ZentaLinNeoForgeClient;
import zentalin.platform.Platform;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Host {
    public static final ResourceKey<CreativeModeTab> SPAWN_EGGS = tab("spawn_eggs");
    public static final ResourceKey<CreativeModeTab> COMBAT = tab("combat");
    /**
     * The classes FML's scan finds in the mod.
     */
    private static final List<Class<?>> SCANNED = List.of(ZentaLinNeoForge.class, ZentaLinNeoForgeClient.class);
    private static IEventBus modBus;

    private Host() {
    }

    private static ResourceKey<CreativeModeTab> tab(String name) {
        return ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace(name));
    }

    public static void loadFabric() throws ReflectiveOperationException, java.io.IOException {
        JsonObject mod;
        try (Reader reader = new InputStreamReader(Host.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(reader).getAsJsonObject();
        }
        FabricLoader.getInstance().mods.add(mod.get("id").getAsString());
        // The environment is fixed to CLIENT here, and both main and client entrypoints always
        // run. Fabric Loader takes the environment from the launch and runs client entrypoints
        // only on the client.
        FabricLoader.getInstance().environmentType = EnvType.CLIENT;
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(client.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }

    public static void loadNeoForge() throws ReflectiveOperationException {
        modBus = BusBuilder.builder().build();
        // The dist is fixed to CLIENT here, whereas FML takes it from the launch.
        FMLEnvironment.dist = Dist.CLIENT;
        for (Class<?> type : SCANNED) {
            if (type.isAnnotationPresent(Mod.class)) {
                ModList.get().mods.add(type.getAnnotation(Mod.class).value());
                type.getConstructor(IEventBus.class).newInstance(modBus);
            }
        }
        for (Class<?> type : SCANNED) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                modBus.register(type);
            }
        }
        modBus.post(new RegisterEvent(Registries.ENTITY_TYPE, BuiltInRegistries.ENTITY_TYPE));
        modBus.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new RegisterSpawnPlacementsEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
    }

    public static List<Item> tabContents(ResourceKey<CreativeModeTab> tab) {
        return modBus == null ? CreativeModeTabEvents.buildContents(tab) : modBus.post(new BuildCreativeModeTabContentsEvent(tab)).getEntries();
    }

    public static Identifier texture(EntityType<?> type) {
        return textureOf(EntityRenderers.PROVIDERS.get(type).create(new EntityRendererProvider.Context()));
    }

    private static <S> Identifier textureOf(EntityRenderer<?, S> renderer) {
        return renderer.getTextureLocation(renderer.createRenderState());
    }

    public static void main(String[] args) throws Exception {
        String loader = args.length > 0 ? args[0] : "fabric";
        int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 200;
        switch (loader) {
            case "fabric" -> loadFabric();
            case "neoforge" -> loadNeoForge();
            default -> throw new IllegalArgumentException("Unknown loader " + loader + "; use fabric or neoforge");
        }
        Platform platform = ZentaLin.platform();
        System.out.println("Loader: " + platform.getLoaderName() + ", client " + platform.isClient() + ", config " + platform.getConfigDir());
        System.out.println("Entity types: " + BuiltInRegistries.ENTITY_TYPE.entries().keySet());
        System.out.println("Items: " + BuiltInRegistries.ITEM.entries().keySet());
        System.out.println("Spawn-egg tab: " + tabContents(SPAWN_EGGS) + "; combat tab: " + tabContents(COMBAT));
        EntityRenderers.PROVIDERS.keySet().forEach(type -> System.out.println("Renderer of " + type + " draws " + texture(type)));
        BiomeModifications.SPAWNS.forEach(spawn -> System.out.println("Biome spawn: " + spawn));

        ServerLevel level = new ServerLevel(Level.OVERWORLD);
        Player player = new Player(level);
        player.setPos(0.0, 64.0, 0.0);
        level.addFreshEntity(player);
        for (Item item : BuiltInRegistries.ITEM.entries().values()) {
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, 1));
            System.out.println("Used " + item + ": " + item.use(level, player, InteractionHand.MAIN_HAND)
                    + ", " + player.getItemInHand(InteractionHand.MAIN_HAND).getCount() + " left");
        }
        for (int tick = 0; tick < ticks; tick++) {
            level.tick();
            if (!player.isAlive()) {
                // The game respawns a dead player; here it gets its health back where it stands.
                System.out.println("Player died at tick " + level.getGameTime() + " and respawned");
                player.setHealth(player.getMaxHealth());
            }
        }
        System.out.println("Record of " + ticks + " ticks:");
        long smallFlames = level.record.stream().filter(entry -> entry instanceof Level.Particles particles && particles.type() == ParticleTypes.SMALL_FLAME).count();
        level.record.stream().filter(entry -> !(entry instanceof Level.Particles particles && particles.type() == ParticleTypes.SMALL_FLAME))
                .forEach(entry -> System.out.println("  " + entry));
        System.out.println("  (and " + smallFlames + " small-flame particle bursts)");
        System.out.println("At the end:");
        level.getEntities().forEach(entity -> System.out.println("  " + entity));
    }
}
