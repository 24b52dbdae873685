// Stand-in for the host (Minecraft): what using an item gives back.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS,
    PASS
}
