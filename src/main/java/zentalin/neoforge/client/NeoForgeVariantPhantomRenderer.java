/*
 * Reuses the vanilla phantom renderer's model and animation but returns one fixed texture for
 * every render state, so each variant needs its own renderer instance built with its texture.
 */
package zentalin.neoforge.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.PhantomRenderer;
import net.minecraft.client.renderer.entity.state.PhantomRenderState;
import net.minecraft.resources.Identifier;

public final class NeoForgeVariantPhantomRenderer extends PhantomRenderer {
    private final Identifier texture;

    public NeoForgeVariantPhantomRenderer(EntityRendererProvider.Context context, Identifier texture) {
        super(context);
        this.texture = texture;
    }

    @Override
    public Identifier getTextureLocation(PhantomRenderState renderState) {
        return texture;
    }
}
