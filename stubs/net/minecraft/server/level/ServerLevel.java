// Stand-in for the host (Minecraft): the server side of a level, which sends particles.
package net.minecraft.server.level;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public ServerLevel(ResourceKey<Level> dimension) {
        super(dimension, false);
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    /**
     * Ignores spread and speed and returns count instead of the number of players reached.
     */
    public int sendParticles(SimpleParticleType type, double x, double y, double z, int count,
                             double xDist, double yDist, double zDist, double speed) {
        record.add(new Particles(getGameTime(), type, x, y, z, count));
        return count;
    }
}
