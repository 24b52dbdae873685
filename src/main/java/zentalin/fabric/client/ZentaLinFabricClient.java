/*
 * Client startup that registers a VariantPhantomRenderer for each entity type in
 * ZentaLinClient.textures; each renderer is built later from the render context, using that type's
 * own texture.
 */
package zentalin.fabric.client;

import zentalin.client.ZentaLinClient;
import zentalin.client.renderer.VariantPhantomRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public final class ZentaLinFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ZentaLinClient.textures().forEach((type, texture) ->
                EntityRendererRegistry.register(type, context -> new VariantPhantomRenderer(context, texture)));
    }
}
