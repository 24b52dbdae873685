// Stand-in for the host (Minecraft): a plain player with an item in hand.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private ItemStack mainHand;

    public Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    /**
     * Hand ignored: one slot, no offhand.
     */
    public ItemStack getItemInHand(InteractionHand hand) {
        return mainHand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        mainHand = stack;
    }
}
