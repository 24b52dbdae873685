/*
 * Client-only subscriber that binds each of the seven entity types to a
 * NeoForgeVariantPhantomRenderer carrying that type's texture. The entity holders are resolved
 * with get() inside the renderer event, so the entity types must be registered before it fires.
 * Each registration passes a factory, so a renderer is created from the context the game supplies
 * rather than here.
 */
package zentalin.neoforge.client;

import zentalin.ZentaLin;
import zentalin.neoforge.NeoForgeContent;
import zentalin.registry.ZentaLinIds;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = ZentaLin.MOD_ID, value = Dist.CLIENT)
public final class ZentaLinNeoForgeClient {
    private ZentaLinNeoForgeClient() {
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Texture ids are built through ZentaLinIds.id from the path textures/entity/<name>.png,
        // one file per variant matching the entity name; a missing file would only show up when
        // that entity is rendered.
        event.registerEntityRenderer(NeoForgeContent.SNATCHER_PHANTOM.get(), context ->
                new NeoForgeVariantPhantomRenderer(context, ZentaLinIds.id("textures/entity/snatcher_phantom.png")));
        event.registerEntityRenderer(NeoForgeContent.WITCH_PHANTOM.get(), context ->
                new NeoForgeVariantPhantomRenderer(context, ZentaLinIds.id("textures/entity/witch_phantom.png")));
        event.registerEntityRenderer(NeoForgeContent.EXPLODING_PHANTOM.get(), context ->
                new NeoForgeVariantPhantomRenderer(context, ZentaLinIds.id("textures/entity/exploding_phantom.png")));
        event.registerEntityRenderer(NeoForgeContent.ENDER_PHANTOM.get(), context ->
                new NeoForgeVariantPhantomRenderer(context, ZentaLinIds.id("textures/entity/ender_phantom.png")));
        event.registerEntityRenderer(NeoForgeContent.WITHER_PHANTOM.get(), context ->
                new NeoForgeVariantPhantomRenderer(context, ZentaLinIds.id("textures/entity/wither_phantom.png")));
        event.registerEntityRenderer(NeoForgeContent.BLAZE_PHANTOM.get(), context ->
                new NeoForgeVariantPhantomRenderer(context, ZentaLinIds.id("textures/entity/blaze_phantom.png")));
        // The happy phantom uses the same renderer class as the monsters and differs only by
        // texture.
        event.registerEntityRenderer(NeoForgeContent.HAPPY_PHANTOM.get(), context ->
                new NeoForgeVariantPhantomRenderer(context, ZentaLinIds.id("textures/entity/happy_phantom.png")));
    }
}
