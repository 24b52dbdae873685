// Stand-in for the host (Minecraft): the placement the mod uses.
package net.minecraft.world.entity;

public final class SpawnPlacementTypes {
    public static final SpawnPlacementType NO_RESTRICTIONS = new SpawnPlacementType() {
    };

    private SpawnPlacementTypes() {
    }
}
