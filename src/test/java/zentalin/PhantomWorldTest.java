/*
 * Runs each phantom variant and the charm in simulated levels after one Fabric load. It asserts
 * tick counts, effects, targets and what the level records: sounds, particles and explosions.
 * JUnit builds a new instance per test, so each test starts with a fresh Overworld server level
 * and a player at (0, 64, 0). tickHeld pins chosen entities so that distances stay fixed while the
 * AI runs. burns runs 300 ticks and reports whether a phantom caught fire at any point.
 */
package zentalin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import zentalin.registry.ZentaLinEntityTypes;
import zentalin.registry.ZentaLinItems;

import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Stream;

import host.Host;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.hurtingprojectile.SmallFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PhantomWorldTest {
    /**
     * These are instance fields, so every test method gets its own level and player. The player
     * field must come after the level it is spawned into.
     */
    final ServerLevel level = new ServerLevel(Level.OVERWORLD);
    final Player player = spawn(level, EntityType.PLAYER, 0, 64, 0);

    @BeforeAll
    static void load() throws Exception {
        Host.loadFabric();
    }

    /**
     * Creates the entity with spawn reason NATURAL, places it at the given point and adds it to
     * the level.
     */
    static <T extends Entity> T spawn(Level level, EntityType<T> type, double x, double y, double z) {
        T entity = type.create(level, EntitySpawnReason.NATURAL);
        entity.setPos(x, y, z);
        level.addFreshEntity(entity);
        return entity;
    }

    /**
     * Ticks the level with the entity pinned in place, so the phantom AI cannot bring it any closer.
     */
    static void tickHeld(Level level, int ticks, Entity... held) {
        // Positions are captured once, so every tick puts each entity back where it was when
        // tickHeld began.
        List<Vec3> at = Stream.of(held).map(Entity::position).toList();
        for (int i = 0; i < ticks; i++) {
            for (int e = 0; e < held.length; e++) {
                // Position is restored and velocity zeroed before each tick, so movement gained in
                // one tick is undone before the next.
                held[e].setPos(at.get(e).x, at.get(e).y, at.get(e).z);
                held[e].setDeltaMovement(Vec3.ZERO);
            }
            level.tick();
        }
    }

    static long sounds(Level level, SoundEvent sound) {
        // Counts only Sound entries with exactly this event; particles and explosions in the
        // record are skipped.
        return level.record.stream().filter(entry -> entry instanceof Level.Sound played && played.sound() == sound).count();
    }

    @Test
    void snatcherCarriesItsPlayerUp55TicksThenWaits260() {
        // At 1.2 blocks away, one held tick is enough to grab the player and play one bite sound.
        Mob snatcher = spawn(level, ZentaLinEntityTypes.SNATCHER_PHANTOM, 0, 64, 1.2);
        tickHeld(level, 1, snatcher);
        assertSame(snatcher, player.getVehicle());
        assertEquals(1, sounds(level, SoundEvents.PHANTOM_BITE));
        double grabbedAt = snatcher.getY();
        // The player stays a passenger for ticks 1 to 54 and is let go on tick 55, while the
        // upward velocity reads 0.38 on all 55 ticks.
        for (int i = 1; i <= 55; i++) {
            level.tick();
            assertEquals(i < 55, player.isPassenger());
            assertEquals(0.38, snatcher.getDeltaMovement().y);
        }
        // Lift set on a tick is applied on the next one, so 55 ticks move it only 54 times: 54 ×
        // 0.38 = 20.52 blocks.
        assertEquals(54 * 0.38, snatcher.getY() - grabbedAt, 1.0E-6, "each carried tick's lift moves it on the next tick");
        // Putting the snatcher back beside the player leaves only the wait to stop a new grab.
        // After 259 held ticks the player is still free, and the 260th tick grabs again.
        snatcher.setPos(player.getX(), player.getY(), player.getZ() + 1.2);
        tickHeld(level, 259, snatcher);
        assertFalse(player.isPassenger());
        tickHeld(level, 1, snatcher);
        assertSame(snatcher, player.getVehicle());
    }

    @Test
    void snatcherLeavesAPlayerUnderARoofOrAlreadyRiding() {
        // A solid block six blocks above the player serves as the roof.
        level.solidBlocks.add(new BlockPos(0, 70, 0));
        tickHeld(level, 5, spawn(level, ZentaLinEntityTypes.SNATCHER_PHANTOM, 0, 64, 1.2));
        // A second player at x = 40, far from the first, rides a small fireball, so the second
        // snatcher finds a target that is already riding.
        Player riding = spawn(level, EntityType.PLAYER, 40, 64, 0);
        Entity boat = spawn(level, EntityType.SMALL_FIREBALL, 40, 64, 0);
        riding.startRiding(boat, true, false);
        tickHeld(level, 5, spawn(level, ZentaLinEntityTypes.SNATCHER_PHANTOM, 40, 64, 1.2));
        // Neither is taken: the roofed player has no vehicle, and the rider keeps the fireball.
        assertFalse(player.isPassenger());
        assertSame(boat, riding.getVehicle());
    }

    @Test
    void witchDropsFrom81TicksThenByTheRules() {
        // Ten blocks off along z and held there, so the drops come from range.
        Mob witch = spawn(level, ZentaLinEntityTypes.WITCH_PHANTOM, 0, 64, 10);
        // No splash in the first 80 ticks; the first drop breaks on tick 81.
        tickHeld(level, 80, witch);
        assertEquals(0, sounds(level, SoundEvents.SPLASH_POTION_BREAK));
        tickHeld(level, 1, witch);
        assertEquals(1, sounds(level, SoundEvents.SPLASH_POTION_BREAK));
        // A particle burst is recorded at y 65.0, one block above the player's feet at 64.
        assertTrue(level.record.stream().anyMatch(entry -> entry instanceof Level.Particles particles && particles.y() == 65.0));
        // The poison lasts 90 ticks.
        assertEquals(90, player.getEffect(MobEffects.POISON).duration(), "healthy target is poisoned");
        // At half of the player's 20 health the rules change: with the witch 3 blocks off, drops
        // within the next 200 ticks give 140 ticks of weakness.
        player.setHealth(10.0F);
        witch.setPos(0, 64, 3);
        tickHeld(level, 200, witch);
        assertEquals(140, player.getEffect(MobEffects.WEAKNESS).duration(), "hurt target within 5 blocks is weakened");
        witch.setPos(0, 64, 10);
        // Back at 10 blocks, each 200-tick batch should give 110 ticks of slowness until some
        // batch takes health. The limit of 80 batches ends a run that never deals damage, and that
        // run then fails the final check.
        for (int drops = 0; player.getHealth() == 10.0F && drops < 80; drops++) {
            tickHeld(level, 200, witch);
            assertEquals(110, player.getEffect(MobEffects.SLOWNESS).duration(), "hurt target further off is slowed");
        }
        // Health falls from 10 to 6.
        assertEquals(6.0F, player.getHealth(), "a low roll, met within 80 drops, deals 4 magic damage");
    }

    @Test
    void witchDropsNothingBeyond18BlocksOrUnderARoof() {
        // The roof is a block 16 above the second player. The first witch is 19 blocks from the
        // first player, beyond the 18-block limit. Both witches are held for 300 ticks; the roofed
        // player is still targeted, yet no potion breaks.
        Player roofed = spawn(level, EntityType.PLAYER, 100, 64, 0);
        level.solidBlocks.add(new BlockPos(100, 80, 0));
        Mob far = spawn(level, ZentaLinEntityTypes.WITCH_PHANTOM, 0, 64, 19);
        Mob witch = spawn(level, ZentaLinEntityTypes.WITCH_PHANTOM, 100, 64, 10);
        tickHeld(level, 300, far, witch);
        assertSame(roofed, witch.getTarget());
        assertEquals(0, sounds(level, SoundEvents.SPLASH_POTION_BREAK));
    }

    @Test
    void explodingPhantomBlowsUpOnALivingTargetAndBitesOthers() {
        // At 0.9 blocks away it reaches the player within two ticks.
        Mob exploding = spawn(level, ZentaLinEntityTypes.EXPLODING_PHANTOM, 0, 64, 0.9);
        level.tick();
        level.tick();
        // Exactly one explosion, at the phantom's position (0, 64, 0.9), with radius 1.8 and
        // interaction NONE.
        assertEquals(List.of(new Level.Explosion(2, "zentalin:exploding_phantom", 0, 64, 0.9, 1.8F, Level.ExplosionInteraction.NONE)),
                level.record.stream().filter(Level.Explosion.class::isInstance).toList());
        // The phantom removes itself, leaving only the player in the level.
        assertTrue(exploding.isRemoved() && level.getEntities().size() == 1);
        Mob wet = spawn(level, ZentaLinEntityTypes.EXPLODING_PHANTOM, 0, 64, 0.9);
        // A phantom marked as touching water explodes with radius 1.0 instead of 1.8 when it hits.
        wet.wasTouchingWater = true;
        wet.doHurtTarget(level, player);
        assertEquals(1.0F, ((Level.Explosion) level.record.get(level.record.size() - 1)).radius());
        Mob biter = spawn(level, ZentaLinEntityTypes.EXPLODING_PHANTOM, 0, 64, 0.9);
        // Against a non-living target it returns false, stays in the level and records no
        // explosion.
        assertFalse(biter.doHurtTarget(level, spawn(level, EntityType.SMALL_FIREBALL, 0, 64, 0)));
        assertFalse(biter.isRemoved() || level.record.get(level.record.size() - 1) instanceof Level.Explosion);
    }

    @Test
    void enderPhantomTakesAStarerOnceKeepsItWhenProvokedAndTeleportsAboveIt() {
        // Placed 20 blocks off along +z at a height tied to the player's eye level; after one tick
        // it has taken the player as its target.
        Mob ender = spawn(level, ZentaLinEntityTypes.ENDER_PHANTOM, 0, player.getEyeY() - 0.425, 20);
        level.tick();
        assertSame(player, ender.getTarget());
        // The player then looks toward -z, away from the phantom. The target is still kept after
        // tick 79, and the stare sound has played once, so this target counts as provoked.
        player.setViewVector(new Vec3(0, 0, -1));
        for (int tick = 2; tick < 80; tick++) {
            level.tick();
        }
        assertSame(player, ender.getTarget());
        assertEquals(1, sounds(level, SoundEvents.ENDERMAN_STARE));
        Vec3 before = ender.position();
        // The 80th tick teleports it. The last sound is the teleport at its old position, and it
        // lands 4 to 10 blocks above the player and within 5 blocks horizontally. The last record
        // entry is a particle burst at its new position.
        level.tick();
        Level.Sound sound = (Level.Sound) level.record.stream().filter(Level.Sound.class::isInstance).reduce((first, second) -> second).get();
        assertEquals(List.of(SoundEvents.ENDERMAN_TELEPORT, before.x, before.y, before.z), List.of(sound.sound(), sound.x(), sound.y(), sound.z()));
        Vec3 offset = ender.position().subtract(player.position());
        assertTrue(offset.y >= 4 && offset.y <= 10 && Math.abs(offset.x) <= 5 && Math.abs(offset.z) <= 5, offset.toString());
        Level.Particles particles = (Level.Particles) level.record.get(level.record.size() - 1);
        assertEquals(ender.position().toString(), new Vec3(particles.x(), particles.y(), particles.z()).toString());
    }

    @Test
    void enderPhantomDropsAnUnprovokedTargetThatLooksAway() {
        // The target is set by hand while the player already looks away. It is dropped within 100
        // held ticks, and neither a stare nor a teleport sound plays.
        player.setViewVector(new Vec3(0, 0, -1));
        Mob ender = spawn(level, ZentaLinEntityTypes.ENDER_PHANTOM, 0, 64, 10);
        ender.setTarget(player);
        tickHeld(level, 100, ender);
        assertNull(ender.getTarget());
        assertEquals(0, sounds(level, SoundEvents.ENDERMAN_STARE) + sounds(level, SoundEvents.ENDERMAN_TELEPORT));
    }

    @Test
    void witherPhantomBiteWithersItsTarget() {
        // At 0.9 blocks away it bites within two ticks. Health reads 14 of 20, and wither runs 200
        // ticks at amplifier 0.
        spawn(level, ZentaLinEntityTypes.WITHER_PHANTOM, 0, 64, 0.9);
        level.tick();
        level.tick();
        assertEquals(14.0F, player.getHealth());
        assertEquals(List.of(200, 0), List.of(player.getEffect(MobEffects.WITHER).duration(), player.getEffect(MobEffects.WITHER).amplifier()));
    }

    @Test
    void blazePhantomShootsAt71TicksFromOutsideAtTheEyesAndNotFarOrBlind() {
        // Six blocks up and ten away. After 70 held ticks only the player and the blaze exist; the
        // 71st tick adds the fireball as the third entity.
        Mob blaze = spawn(level, ZentaLinEntityTypes.BLAZE_PHANTOM, 0, 70, 10);
        tickHeld(level, 70, blaze);
        assertEquals(2, level.getEntities().size());
        tickHeld(level, 1, blaze);
        SmallFireball fireball = (SmallFireball) level.getEntities().get(2);
        assertSame(blaze, fireball.getOwner());
        // The fireball starts 1.2 blocks out horizontally from the blaze. Its velocity has a
        // component of exactly 1 along the unit direction to the player's eyes.
        assertEquals(1.2, Math.hypot(fireball.getX() - blaze.getX(), fireball.getZ() - blaze.getZ()), 1.0E-9);
        assertEquals(1.0, fireball.getDeltaMovement().dot(player.getEyePosition().subtract(fireball.position()).normalize()), 1.0E-9);
        // A second level tests the refusals. A wall 15 blocks tall at z = 5 stands between the
        // first blaze at z = 10 and the player at the origin. The second blaze is 25 blocks from
        // its player. After 300 ticks only the four spawned entities remain, so neither blaze
        // fired.
        ServerLevel blind = new ServerLevel(Level.OVERWORLD);
        spawn(blind, EntityType.PLAYER, 0, 64, 0);
        spawn(blind, EntityType.PLAYER, 100, 64, 0);
        for (int y = 60; y < 75; y++) {
            blind.solidBlocks.add(new BlockPos(0, y, 5));
        }
        tickHeld(blind, 300, spawn(blind, ZentaLinEntityTypes.BLAZE_PHANTOM, 0, 64, 10), spawn(blind, ZentaLinEntityTypes.BLAZE_PHANTOM, 100, 64, 25));
        assertEquals(4, blind.getEntities().size());
    }

    @Test
    void happyPhantomNeverTargetsOrHurtsAPlayerBesideIt() {
        // Half a block from the player for 400 ticks, it never holds a target, and the player's
        // health stays at 20.
        Mob happy = spawn(level, ZentaLinEntityTypes.HAPPY_PHANTOM, 0, 64, 0.5);
        for (int tick = 0; tick < 400; tick++) {
            level.tick();
            assertNull(happy.getTarget());
        }
        assertEquals(20.0F, player.getHealth());
    }

    @Test
    void charmStacksTo16AndSpawnsAHappyPhantomAtThePlayerOnTheServerOnly() {
        // The same use runs once on a client level (flag true, as in burns) and once on a server
        // level.
        Level client = new Level(Level.OVERWORLD, true);
        ServerLevel server = new ServerLevel(Level.OVERWORLD);
        for (Level level : List.of(client, server)) {
            Player player = spawn(level, EntityType.PLAYER, 3, 64, 5);
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ZentaLinItems.HAPPY_PHANTOM_CHARM, 16));
            ZentaLinItems.HAPPY_PHANTOM_CHARM.use(level, player, InteractionHand.MAIN_HAND);
            // The server use consumes one item, 16 to 15. The client keeps 16 and adds nothing, so
            // its only entity is the player.
            assertEquals(level == server ? 15 : 16, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
        }
        assertEquals(16, new ItemStack(ZentaLinItems.HAPPY_PHANTOM_CHARM, 1).getMaxStackSize());
        assertEquals(1, client.getEntities().size());
        // Index 1, after the player, is the new phantom, placed at the player's position (3, 64,
        // 5).
        Entity happy = server.getEntities().get(1);
        assertEquals(List.of(ZentaLinEntityTypes.HAPPY_PHANTOM, "(3.00, 64.00, 5.00)"), List.of(happy.getType(), happy.position().toString()));
    }

    /**
     * setup runs after spawning, so it can change the level or the entity before ticking. The
     * result is true if the phantom was on fire on any of the 300 ticks.
     */
    static boolean burns(EntityType<?> type, ResourceKey<Level> dimension, boolean client, Consumer<Entity> setup) {
        Level level = client ? new Level(dimension, true) : new ServerLevel(dimension);
        Entity phantom = spawn(level, type, 0, 64, 0);
        setup.accept(phantom);
        boolean burned = false;
        for (int tick = 0; tick < 300; tick++) {
            level.tick();
            burned |= phantom.isOnFire();
        }
        return burned;
    }

    @Test
    void onlySnatcherWitchAndExplodingBurnAndOnlyInOpenOverworldDaylight() {
        // Each of the seven types is run in a plain Overworld server level, where only the three
        // listed burn.
        for (EntityType<?> type : FabricLoadTest.TYPES) {
            boolean burner = List.of(ZentaLinEntityTypes.SNATCHER_PHANTOM, ZentaLinEntityTypes.WITCH_PHANTOM, ZentaLinEntityTypes.EXPLODING_PHANTOM).contains(type);
            assertEquals(burner, burns(type, Level.OVERWORLD, false, phantom -> { }), type.toString());
        }
        EntityType<?> snatcher = ZentaLinEntityTypes.SNATCHER_PHANTOM;
        // Each condition on its own stops the snatcher from burning: a block 16 above, rain,
        // water, powder snow, brightness 0, the Nether, or a client-side level.
        assertFalse(burns(snatcher, Level.OVERWORLD, false, phantom -> phantom.level().solidBlocks.add(new BlockPos(0, 80, 0))), "roof");
        assertFalse(burns(snatcher, Level.OVERWORLD, false, phantom -> phantom.level().raining = true), "rain");
        assertFalse(burns(snatcher, Level.OVERWORLD, false, phantom -> phantom.wasTouchingWater = true), "water");
        assertFalse(burns(snatcher, Level.OVERWORLD, false, phantom -> phantom.isInPowderSnow = true), "powder snow");
        assertFalse(burns(snatcher, Level.OVERWORLD, false, phantom -> phantom.level().brightness = 0.0F), "night");
        assertFalse(burns(snatcher, Level.NETHER, false, phantom -> { }), "nether");
        assertFalse(burns(snatcher, Level.OVERWORLD, true, phantom -> { }), "client");
    }
}
