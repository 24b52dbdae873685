// Stand-in for the host (Minecraft): the phantom renderer, drawing the vanilla phantom texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.PhantomRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.monster.Phantom;

/**
 * Only the texture choice is kept, where the game's phantom renderer also builds a model and an
 * eyes layer.
 */
public class PhantomRenderer extends EntityRenderer<Phantom, PhantomRenderState> {
    public PhantomRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public PhantomRenderState createRenderState() {
        return new PhantomRenderState();
    }

    @Override
    public Identifier getTextureLocation(PhantomRenderState renderState) {
        return Identifier.withDefaultNamespace("textures/entity/phantom.png");
    }
}
