// Stand-in for the host (Minecraft): a count of one item.
package net.minecraft.world.item;

public final class ItemStack {
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public int getMaxStackSize() {
        return item.getDefaultMaxStackSize();
    }

    public void shrink(int amount) {
        // Can go negative; the game's stack empties at zero.
        count -= amount;
    }
}
