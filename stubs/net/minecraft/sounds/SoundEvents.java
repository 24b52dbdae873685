// Stand-in for the host (Minecraft): the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public final class SoundEvents {
    public static final SoundEvent BLAZE_SHOOT = new SoundEvent("entity.blaze.shoot");
    public static final SoundEvent ENDERMAN_STARE = new SoundEvent("entity.enderman.stare");
    public static final SoundEvent ENDERMAN_TELEPORT = new SoundEvent("entity.enderman.teleport");
    public static final Holder<SoundEvent> GENERIC_EXPLODE = Holder.direct(new SoundEvent("entity.generic.explode"));
    public static final SoundEvent PHANTOM_BITE = new SoundEvent("entity.phantom.bite");
    public static final SoundEvent SPLASH_POTION_BREAK = new SoundEvent("entity.splash_potion.break");

    private SoundEvents() {
    }
}
