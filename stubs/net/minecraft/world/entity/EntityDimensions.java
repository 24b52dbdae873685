// Stand-in for the host (Minecraft): a type's hitbox size.
package net.minecraft.world.entity;

public record EntityDimensions(float width, float height) {
    public float eyeHeight() {
        return height * 0.85F;
    }
}
