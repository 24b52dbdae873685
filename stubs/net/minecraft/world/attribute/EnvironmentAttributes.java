// Stand-in for the host (Minecraft): environment attributes of a level; monsters burn in the Overworld.
package net.minecraft.world.attribute;

import java.util.function.Function;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class EnvironmentAttributes {
    public static final Function<Level, Boolean> MONSTERS_BURN = level -> level.dimension() == Level.OVERWORLD;

    private final Level level;

    public EnvironmentAttributes(Level level) {
        this.level = level;
    }

    public <T> T getValue(Function<Level, T> attribute, Vec3 pos) {
        return attribute.apply(level);
    }
}
