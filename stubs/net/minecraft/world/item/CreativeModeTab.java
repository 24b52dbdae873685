// Stand-in for the host (Minecraft): a creative tab; tabs are named by their keys only.
package net.minecraft.world.item;

public final class CreativeModeTab {
    private CreativeModeTab() {
    }
}
