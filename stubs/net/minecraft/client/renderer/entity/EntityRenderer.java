// Stand-in for the host (Minecraft): a renderer, reduced to its texture choice.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity, S> {
    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public abstract S createRenderState();

    public abstract Identifier getTextureLocation(S renderState);
}
