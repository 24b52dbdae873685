// Stand-in for the host (Minecraft): spawn categories.
package net.minecraft.world.entity;

/**
 * Only three of the game's categories.
 */
public enum MobCategory {
    MONSTER,
    CREATURE,
    MISC
}
