// Stand-in for the host (Minecraft): a spawn egg; using it spawns its type four blocks ahead of the player.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SpawnEggItem extends Item {
    private final EntityType<?> type;

    public SpawnEggItem(Properties properties) {
        super(properties);
        this.type = properties.spawnEggType;
    }

    public EntityType<?> getType() {
        return type;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (level instanceof ServerLevel) {
            // Places the entity four blocks along the view with no ray trace, and always uses up
            // one egg, unlike Minecraft.
            Vec3 at = player.getEyePosition().add(player.getViewVector(1.0F).scale(4.0));
            Entity entity = type.create(level, EntitySpawnReason.SPAWN_ITEM_USE);
            entity.setPos(at.x, at.y, at.z);
            level.addFreshEntity(entity);
            player.getItemInHand(hand).shrink(1);
        }
        return InteractionResult.SUCCESS;
    }
}
