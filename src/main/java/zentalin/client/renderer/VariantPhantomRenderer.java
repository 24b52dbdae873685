/*
 * Draws a phantom with the stock phantom renderer but swaps in one fixed texture chosen when the
 * renderer is built.
 */
package zentalin.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.PhantomRenderer;
import net.minecraft.client.renderer.entity.state.PhantomRenderState;
import net.minecraft.resources.Identifier;

public final class VariantPhantomRenderer extends PhantomRenderer {
    private final Identifier texture;

    public VariantPhantomRenderer(EntityRendererProvider.Context context, Identifier texture) {
        super(context);
        this.texture = texture;
    }

    /**
     * The render state is ignored, so every entity this renderer draws gets the same texture.
     */
    @Override
    public Identifier getTextureLocation(PhantomRenderState renderState) {
        return texture;
    }
}
