/*
 * On each server-side end of a player's tick, this code runs any delayed tasks that are due and
 * then measures how fast the player, or whatever it rides, is moving. Above 70 blocks per second
 * it sprays ground dust. On the first tick past that speed, if the 40-tick cooldown allows, it
 * makes a ring of particles, randomly breaks nearby glass and bars, and calls triggerSonicBoom.
 * triggerSonicBoom plays the boom at once to the rider and queues delayed sounds, shakes and
 * ringing for other players in pendingTasks. Those queued tasks only run from onPlayerTick, so
 * they wait while no player is ticking.
 */
package com.example.examplemod;

import com.example.examplemod.network.CShockPacket;
import com.example.examplemod.network.PacketHandler;
import com.aldarix.sonic.registry.ModParticles;
import com.aldarix.sonic.registry.ModSounds;
import com.aldarix.sonic.util.SonicSoundManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.GlassBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.StainedGlassBlock;
import net.minecraft.world.level.block.StainedGlassPaneBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "supersonic")
public class SonicEvents {

    private static final double SONIC_SPEED = 3.4;
    private static long lastBoomTime = 0;
    // Delayed boom tasks wait here for their tick: the server runs a task it is told as soon as it has time.
    private static final List<TickTask> pendingTasks = new ArrayList<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // This skips the START phase and any world where m_5776_ is true, which keeps the
        // ServerPlayer and ServerLevel casts below valid.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;

        ServerPlayer player = (ServerPlayer) event.player;
        ServerLevel serverWorld = (ServerLevel) player.m_9236_();
        List<TickTask> dueTasks = new ArrayList<>();
        // Due tasks are first copied out and removed, and only then run. A running task may add a
        // new one to pendingTasks (the ear ringing does), and that would clash with iterating
        // inside removeIf. dueTasks.add always returns true, so the only thing that decides
        // removal is whether the task's tick has been reached.
        pendingTasks.removeIf(task -> task.m_136254_() <= serverWorld.m_7654_().m_129921_() && dueTasks.add(task));
        dueTasks.forEach(TickTask::run);

        // Speed, cooldown data and the boom all belong to m_20202_ when it is present, so a
        // vehicle keeps its own state apart from the player on it.
        Entity target = player.m_20202_() != null ? player.m_20202_() : player;
        Vec3 velocity = target.m_20184_();
        // Velocity is per tick and the game runs 20 ticks per second, so the threshold of 70 means
        // 3.5 blocks per tick.
        double currentSpeed = velocity.m_82553_() * 20.0;
        double threshold = 70.0;
        long currentTime = serverWorld.m_46467_();

        SonicSoundManager.tick(player);

        // These tags sit on the target, and missing keys read as 0 and false. So a new entity can
        // boom at once, because any current time minus 0 is above 40.
        long lastBoomTime = target.getPersistentData().m_128454_("last_sonic_boom");
        boolean isSupersonic = target.getPersistentData().m_128471_("is_supersonic");

        // This runs only on even game ticks, which halves the packet traffic. Each of the 18
        // positions below the target where m_46859_ is false gets its own 30-particle burst, sent
        // to every player in the level.
        if (currentSpeed >= threshold && currentTime % 2 == 0) {
            for (int i = 1; i <= 18; i++) {
                BlockPos groundPos = target.m_20183_().m_6625_(i);
                if (!serverWorld.m_46859_(groundPos)) {
                    BlockState groundState = serverWorld.m_8055_(groundPos);

                    BlockParticleOption options = new BlockParticleOption(ModParticles.DYNAMIC_DUST.get(), groundState);

                    ClientboundLevelParticlesPacket packet = new ClientboundLevelParticlesPacket(
                            options,
                            true,
                            target.m_20185_(),
                            groundPos.m_123342_() + 1.1,
                            target.m_20189_(),
                            5.0F, 0.8F, 5.0F,
                            0.02F,
                            30
                    );
                    for (ServerPlayer sPlayer : serverWorld.m_6907_()) {
                        sPlayer.f_8906_.m_9829_(packet);
                    }
                }
            }
        }

        if (currentSpeed >= threshold) {
            // A boom needs both a change from not supersonic and more than 40 ticks since the last
            // boom. For example, after a boom at tick 1000 the target slows below 63 and speeds up
            // again at tick 1030. 30 is not above 40, so nothing happens and the check repeats
            // each tick until tick 1041.
            if (!isSupersonic && currentTime - lastBoomTime > 40) {
                Vec3 center = target.m_20182_().m_82520_(0, target.m_20206_() * 0.5, 0);
                Vec3 look = target.m_20154_().m_82541_();
                // right and up are perpendicular to the look direction, so the ring forms in the
                // plane facing the motion. If the look is straight up or down, its cross product
                // with the Y axis is near zero, so the X axis is used instead.
                Vec3 right = look.m_82537_(new Vec3(0, 1, 0)).m_82541_();
                if (right.m_82556_() < 0.001) right = look.m_82537_(new Vec3(1, 0, 0)).m_82541_();
                Vec3 up = right.m_82537_(look).m_82541_();

                for (int i = 0; i < 100; i++) {
                    // 100 steps of 3.6 degrees make one full circle.
                    double angle = Math.toRadians(i * 3.6);
                    Vec3 dir = right.m_82490_(Math.cos(angle)).m_82549_(up.m_82490_(Math.sin(angle)));

                    serverWorld.m_8767_(ParticleTypes.f_123796_, center.f_82479_, center.f_82480_, center.f_82481_, 4, 0.4, 0.4, 0.4, 0.8);
                    if (i % 2 == 0) {
                        // With a count of 0, the three offset values act as a velocity direction,
                        // so every other step sends a particle outward along the ring at speed
                        // 0.4.
                        serverWorld.m_8767_(ParticleTypes.f_123813_, center.f_82479_, center.f_82480_, center.f_82481_, 0, dir.f_82479_, dir.f_82480_, dir.f_82481_, 0.4);
                    }
                }
                if (!isSupersonic && currentTime - lastBoomTime > 40) {
                    int shockRadius = 25;
                    BlockPos centerBlockPos = target.m_20183_();

                    // The scan covers a 51 by 51 by 51 cube (132651 positions) around the target,
                    // and the distance check below narrows it to a sphere.
                    for (int x = -shockRadius; x <= shockRadius; x++) {
                        for (int y = -shockRadius; y <= shockRadius; y++) {
                            for (int z = -shockRadius; z <= shockRadius; z++) {
                                BlockPos checkPos = centerBlockPos.m_7918_(x, y, z);

                                // Check if the block is within the spherical radius
                                if (checkPos.m_123314_(centerBlockPos, shockRadius)) {
                                    BlockState state = serverWorld.m_8055_(checkPos);

                                    // Only glass, panes and iron bars are broken
                                    if (state.m_60734_() instanceof GlassBlock ||
                                            state.m_60734_() instanceof StainedGlassBlock ||
                                            state.m_60734_() instanceof IronBarsBlock ||
                                            state.m_60734_() instanceof StainedGlassPaneBlock) {

                                        // Closer blocks are more likely to break
                                        double distSqr = checkPos.m_123331_(centerBlockPos);
                                        double maxDistSqr = shockRadius * shockRadius;
                                        // The chance to break a block is 1 minus distSqr over 625.
                                        // A block 15 away gives 225/625 = 0.36, so it breaks 64%
                                        // of the time; at 25 the chance is 0.
                                        if (serverWorld.f_46441_.m_188500_() < (1.0 - (distSqr / maxDistSqr))) {
                                            serverWorld.m_46961_(checkPos, false); // false = no item drops
                                            serverWorld.m_5594_(null, checkPos, SoundEvents.f_11983_, SoundSource.BLOCKS, 1.0F, 1.0F);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The boom goes off before the flag is set, so triggerSonicBoom works with the
                    // position and passengers from this same tick.
                    triggerSonicBoom(target);

                    target.getPersistentData().m_128379_("is_supersonic", true);
                    target.getPersistentData().m_128356_("last_sonic_boom", currentTime);
                }
                serverWorld.m_8767_(ParticleTypes.f_235902_, center.f_82479_, center.f_82480_, center.f_82481_,
                        1, 0, 0, 0, 0.0);

                target.getPersistentData().m_128379_("is_supersonic", true);
                target.getPersistentData().m_128356_("last_sonic_boom", currentTime);
            }
        } else if (currentSpeed < threshold * 0.9) {
            target.getPersistentData().m_128379_("is_supersonic", false);
        }

    }

    /**
     * The boom position is saved now, so delayed sounds come from where the boom happened, not
     * from where the entity is later.
     */
    private static void triggerSonicBoom(Entity entity) {
        if (entity.m_9236_().m_5776_()) return;

        ServerLevel level = (ServerLevel) entity.m_9236_();
        double boomX = entity.m_20185_();
        double boomY = entity.m_20186_();
        double boomZ = entity.m_20189_();
        MinecraftServer server = level.m_7654_();

        // The pilot is the entity itself if it is a player, or else its m_6688_ if that is a
        // player. Otherwise the UUID check is skipped and only the passenger and riding checks can
        // match.
        ServerPlayer pilot = null;
        if (entity instanceof ServerPlayer sp) {
            pilot = sp;
        } else if (entity.m_6688_() instanceof ServerPlayer spRider) {
            pilot = spRider;
        }
        UUID pilotUUID = pilot != null ? pilot.m_20148_() : null;

        for (ServerPlayer recipient : level.m_6907_()) {
            boolean isPilot = false;

            // Check 1: Direct UUID match
            if (pilotUUID != null && recipient.m_20148_().equals(pilotUUID)) {
                isPilot = true;
            }
            // Check 2: If they aren't a direct match, check if they are in the passenger list
            else if (entity.m_20197_().contains(recipient)) {
                isPilot = true;
            }
            // Check 3: Fallback - if they are riding the entity
            else if (recipient.m_20202_() != null && recipient.m_20202_().m_20148_().equals(entity.m_20148_())) {
                isPilot = true;
            }

            // The distance is taken once, here, and reused by the delayed tasks for the delay, the
            // sound choice, the volume, the sound placement and the shake.
            double dist = recipient.m_20270_(entity);

            if (isPilot) {
                // Pilot and passengers hear the boom immediately
                recipient.m_6330_(ModSounds.SONIC_BOOM.get(), SoundSource.PLAYERS, 100.0F, 1.0F);
            } else {
                // Bystanders hear the boom after a distance-based delay
                if (dist <= 2000.0) {
                    // One tick of delay per 17 blocks means sound travels about 340 blocks per
                    // second, with the fraction dropped. For example, 850 blocks gives 50 ticks,
                    // and 16 blocks gives 0, so the sound plays on the next drain.
                    int delayTicks = (int)(dist / 17.0);

                    pendingTasks.add(new TickTask(server.m_129921_() + delayTicks, () -> {
                        // The recipient was captured when the task was queued, so its state is
                        // checked again when the task runs.
                        if (recipient.m_9232_()) return;

                        float volume = 32.0f;
                        if (dist > 700) volume = 64.0f;
                        SoundEvent soundToPlay;
                        // Exactly 200 blocks picks the medium sound but still gets the shake and
                        // ringing below, because that check uses 200 or less.
                        if (dist < 200) {
                            soundToPlay = ModSounds.SONIC_BOOM_CLOSE.get();
                        } else if (dist <= 700) {
                            soundToPlay = ModSounds.SONIC_BOOM_MEDIUM.get();
                        } else {
                            soundToPlay = ModSounds.SONIC_BOOM_FAR.get();
                        }
                        playSonicPacket(recipient, soundToPlay, boomX, boomY, boomZ, dist, volume);

                        // Delayed ear ringing for those close to the boom
                        if (dist <= 200) {
                            // Shake strength falls off linearly with distance
                            float force = (float)(0.9F * 2.0F * (1.0 - dist / 200.0));

                            // Run the shake for 160 ticks
                            PacketHandler.sendToPlayer(new CShockPacket(160, force), recipient);
                            // 40 ticks = 2 seconds later
                            pendingTasks.add(new TickTask(server.m_129921_() + 40, () -> {
                                // The player is checked again because 40 more ticks have passed
                                // since the boom sound played.
                                if (recipient.m_9232_()) return;

                                // Play the ring at their current position
                                recipient.m_9236_().m_6263_(null, recipient.m_20185_(), recipient.m_20186_(), recipient.m_20189_(),
                                        ModSounds.EAR_RINGING.get(), SoundSource.PLAYERS, 1.0F, 1.0F);

                                // Apply nausea to the player for 100 ticks
                                recipient.m_7292_(new MobEffectInstance(
                                        MobEffects.f_19604_, 100, 0, false, false));
                            }));
                        }
                    }));
                }
            }
        }



        // Clientbound Dust Burst
        BlockPos posUnder = entity.m_20183_().m_6625_(2);
        // The dust takes the texture of the block two below the entity, and nothing is spawned
        // when that block's m_60795_ is true.
        BlockState state = level.m_8055_(posUnder);
        if (!state.m_60795_()) {
            BlockParticleOption particleData = new BlockParticleOption(ModParticles.DYNAMIC_DUST.get(), state);
            // Wide spread so it looks like a high-velocity explosion
            level.m_8767_(particleData,
                    entity.m_20185_(), entity.m_20186_() - 1.0, entity.m_20189_(), // Put it at feet
                    60,    // particle count
                    4.0,   // X spread
                    0.5,   // LOW Y (Keeps it on the ground/close to body)
                    4.0,   // Z spread
                    0.15); // SPEED (Adds a velocity component)
        }
    }

    /**
     * This sends the sound packet to one player only, so bystanders never hear each other's
     * copies.
     */
    private static void playSonicPacket(ServerPlayer player, SoundEvent sound, double x, double y, double z, double dist, float volume) {
        double playX = x;
        double playY = y;
        double playZ = z;
        // Beyond 150 blocks, place the sound 100 blocks away in the same direction
        if (dist > 150.0) {
            double dx = x - player.m_20185_();
            double dy = y - player.m_20186_();
            double dz = z - player.m_20189_();
            // For example, at 300 blocks the scale is 1/3, so the sound is placed a third of the
            // way toward the boom point, 100 blocks out. dist comes from scheduling time while the
            // offset uses the player's current position, so if the player has moved the spot is
            // not exactly 100 blocks away.
            double scale = 100.0 / dist;
            playX = player.m_20185_() + (dx * scale);
            playY = player.m_20186_() + (dy * scale);
            playZ = player.m_20189_() + (dz * scale);
        }

        player.f_8906_.m_9829_(new ClientboundSoundPacket(
                BuiltInRegistries.f_256894_.m_246971_(BuiltInRegistries.f_256894_.m_7854_(sound).get()),
                SoundSource.PLAYERS,
                playX, playY, playZ,
                volume,
                1.0F,
                player.m_217043_().m_188505_()
        ));
    }
}
