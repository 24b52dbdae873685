// Stand-in for the host (Minecraft): why an entity is spawned.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    NATURAL,
    SPAWNER,
    SPAWN_ITEM_USE
}
