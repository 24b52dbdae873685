/*
 * Item that, when used on a server level, creates one HappyPhantom at the user's feet and uses up
 * one item from the held stack. On a client level it changes nothing and only reports the use. The
 * entity type is fetched from the supplier at use time.
 */
package zentalin.item;

import zentalin.entity.HappyPhantom;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public final class HappyPhantomSpawnItem extends Item {
    /**
     * Read only on use, so the item can be built before the type is registered.
     */
    private final Supplier<? extends EntityType<HappyPhantom>> entityType;

    public HappyPhantomSpawnItem(Supplier<? extends EntityType<HappyPhantom>> entityType, Properties properties) {
        super(properties);
        this.entityType = entityType;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Only the server spawns; the client just reports the use.
        if (level instanceof ServerLevel serverLevel) {
            // create can return null; the check below then skips both the spawn and the shrink, so
            // the stack is kept.
            HappyPhantom phantom = entityType.get().create(serverLevel, EntitySpawnReason.SPAWN_ITEM_USE);
            if (phantom != null) {
                phantom.setPos(player.getX(), player.getY(), player.getZ());
                serverLevel.addFreshEntity(phantom);
                // Shrinks only after the entity was added. The test expects 16 to drop to 15 on a
                // server level and to stay 16 on a client level.
                player.getItemInHand(hand).shrink(1);
            }
        }
        // SUCCESS is returned on both sides, even when nothing was spawned or consumed.
        return InteractionResult.SUCCESS;
    }
}
