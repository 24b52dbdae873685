// Stand-in for the host (Minecraft): a level with a dimension, light, rain, solid blocks and entities,
// ticking each entity; it keeps a record of sounds, particles, explosions and added entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Level {
    public static final ResourceKey<Level> OVERWORLD = dimensionKey("overworld");
    public static final ResourceKey<Level> NETHER = dimensionKey("the_nether");
    public static final ResourceKey<Level> END = dimensionKey("the_end");

    public final RandomSource random = RandomSource.create(0L);
    public final Set<BlockPos> solidBlocks = new HashSet<>();
    public final List<Record> record = new ArrayList<>();
    /**
     * Sky light as the light-dependent magic value: 1 by day, 0 at night.
     */
    public float brightness = 1.0F;
    public boolean raining;
    private final ResourceKey<Level> dimension;
    private final boolean clientSide;
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;

    public Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.clientSide = clientSide;
    }

    private static ResourceKey<Level> dimensionKey(String name) {
        return ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace(name));
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public long getGameTime() {
        return gameTime;
    }

    public EnvironmentAttributes environmentAttributes() {
        return new EnvironmentAttributes(this);
    }

    public boolean isSolid(BlockPos pos) {
        return solidBlocks.contains(pos);
    }

    public boolean canSeeSky(BlockPos pos) {
        // Any solid block in the column at or above pos hides the sky here, where Minecraft reads
        // its heightmap.
        return solidBlocks.stream().noneMatch(block -> block.x() == pos.x() && block.z() == pos.z() && block.y() >= pos.y());
    }

    public boolean isRainingAt(BlockPos pos) {
        return raining && canSeeSky(pos);
    }

    public boolean addFreshEntity(Entity entity) {
        // Always accepts the entity; Minecraft can refuse one, such as a duplicate UUID.
        entities.add(entity);
        record.add(new Added(gameTime, entity));
        return true;
    }

    public List<Entity> getEntities() {
        return List.copyOf(entities);
    }

    public Player getNearestPlayer(Entity entity, double maxDistance) {
        Player nearest = null;
        for (Entity candidate : entities) {
            if (candidate instanceof Player player && player.isAlive() && player.distanceToSqr(entity) <= maxDistance * maxDistance
                    && (nearest == null || player.distanceToSqr(entity) < nearest.distanceToSqr(entity))) {
                nearest = player;
            }
        }
        return nearest;
    }

    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only records the sound; listener, source, volume and pitch are dropped and nothing is
        // played.
        record.add(new Sound(gameTime, sound, x, y, z));
    }

    public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        // Only records the explosion; no blocks break and no entities are hurt, unlike Minecraft.
        record.add(new Explosion(gameTime, source.getType().toString(), x, y, z, radius, interaction));
    }

    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) {
                entity.tick();
            }
        }
        entities.removeIf(Entity::isRemoved);
    }

    public enum ExplosionInteraction {
        NONE
    }

    public record Sound(long tick, SoundEvent sound, double x, double y, double z) {
    }

    public record Particles(long tick, SimpleParticleType type, double x, double y, double z, int count) {
    }

    public record Explosion(long tick, String source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
    }

    public record Added(long tick, Entity entity) {
        @Override
        public String toString() {
            return "Added[tick=" + tick + ", type=" + entity.getType() + "]";
        }
    }
}
