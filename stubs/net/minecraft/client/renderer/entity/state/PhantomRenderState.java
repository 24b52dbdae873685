// Stand-in for the host (Minecraft): what a phantom renderer draws from.
package net.minecraft.client.renderer.entity.state;

public class PhantomRenderState {
}
