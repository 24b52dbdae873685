// Stand-in for the host (Minecraft): a plain phantom AI. With no target it takes the nearest player within
// 64 blocks; with one it flies at it and bites within a block, then sweeps on for 60 ticks.
package net.minecraft.world.entity.monster;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Phantom extends Mob {
    private int sweepTicks;

    public Phantom(EntityType<? extends Phantom> type, Level level) {
        super(type, level);
    }

    @Override
    public void aiStep() {
        // No daylight burning or circling as in the game; it flies straight in.
        super.aiStep();
        if (!(level() instanceof ServerLevel level)) {
            return;
        }
        LivingEntity target = getTarget();
        if (target == null || !target.isAlive()) {
            setTarget(level.getNearestPlayer(this, 64.0));
        } else if (sweepTicks > 0) {
            sweepTicks--;
        } else {
            Vec3 toTarget = target.position().subtract(position());
            if (toTarget.length() <= 1.0) {
                doHurtTarget(level, target);
                sweepTicks = 60;
            } else {
                setDeltaMovement(toTarget.normalize().scale(Math.min(0.5, toTarget.length())));
            }
        }
    }
}
