// Stand-in for the host (Minecraft): what a spawn check reads its level through.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor {
    ServerLevel getLevel();
}
