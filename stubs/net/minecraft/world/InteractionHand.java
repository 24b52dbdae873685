// Stand-in for the host (Minecraft): the hands.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND
}
