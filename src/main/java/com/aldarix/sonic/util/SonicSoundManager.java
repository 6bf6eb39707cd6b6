package com.aldarix.sonic.util;

import com.aldarix.sonic.registry.ModSounds;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class SonicSoundManager {
    // Map to track last sound time per player pair to prevent spam
    private static final Map<String, Long> lastPlayTime = new HashMap<>();

    /**
     * Plays at most one flyby per pilot-listener pair per cooldown; state lives in a static map
     * shared across all pilots.
     */
    public static void tick(ServerPlayer pilot) {
        Entity vehicle = pilot.m_20202_();
        Entity movingEntity = vehicle != null ? vehicle : pilot;

        Vec3 vel = movingEntity.m_20184_(); // Blocks/tick
        // Blocks per tick times 20 ticks per second, e.g. 3.5 blocks/tick is 70 BPS.
        double speedBps = vel.m_82553_() * 20.0;

        // Guarantees vel is non-zero, so normalizing it below is defined.
        if (speedBps < 20.0) return; // Too slow to matter

        for (ServerPlayer listener : pilot.m_284548_().m_6907_()) {
            if (listener.m_20148_().equals(pilot.m_20148_())) continue;

            double dist = pilot.m_20270_(listener);
            Vec3 toListener = listener.m_20182_().m_82546_(pilot.m_20182_());
            // Positive when the listener lies ahead of the direction of travel.
            double dot = toListener.m_82526_(vel.m_82541_());

            // SUBSONIC (< 70 BPS): custom flyby sounds
            if (speedBps < 70.0) {
                // Trigger range based on speed: ~8 seconds of lead time
                // 65 BPS -> 520 blocks max
                double leadTimeSeconds = 8.0;
                // Fires only in a band half a second of travel wide: at 65 BPS, distances in
                // (487.5, 520].
                double triggerDistance = speedBps * leadTimeSeconds;

                // Only trigger if the listener is ahead of us (dot > 0)
                if (dot > 0 && dist <= triggerDistance && dist > triggerDistance - (speedBps * 0.5)) {
                    // Pilot then listener, so A->B and B->A are tracked apart; the "sub_" prefix
                    // keeps this cooldown separate from the supersonic one.
                    String key = "sub_" + pilot.m_20148_().toString() + "_" + listener.m_20148_().toString();
                    long currentTick = pilot.m_284548_().m_46467_();

                    if (currentTick - lastPlayTime.getOrDefault(key, 0L) > 300) { // roughly every 15 seconds
                        boolean use1 = pilot.m_9236_().m_213780_().m_188499_();
                        SoundEvent soundEvent = use1 ? ModSounds.SUBSONIC_FLYBY_1.get() : ModSounds.SUBSONIC_FLYBY_2.get();

                        // Send to player directly
                        listener.f_8906_.m_9829_(new ClientboundSoundPacket(
                                BuiltInRegistries.f_256894_.m_263177_(soundEvent),
                                SoundSource.PLAYERS,
                                pilot.m_20185_(), pilot.m_20186_(), pilot.m_20189_(),
                                45.0f, 1.0f, pilot.m_9236_().m_213780_().m_188505_()
                        ));

                        // Recorded only when a sound was sent, so a skipped window does not
                        // restart the cooldown.
                        lastPlayTime.put(key, currentTick);
                    }
                }
            }
            // SUPERSONIC (>= 70 BPS): Gripen flyby
            else {
                // Trigger when the jet is about 3 seconds away from the listener
                double leadTimeSeconds = 3.0;
                // At 70 BPS the band is (175, 210]; faster jets trigger farther out.
                double triggerDistance = speedBps * leadTimeSeconds;

                // Only trigger if the listener is ahead of us (dot > 0)
                if (dot > 0 && dist <= triggerDistance && dist > triggerDistance - (speedBps * 0.5)) {
                    String key = "super_" + pilot.m_20148_().toString() + "_" + listener.m_20148_().toString();
                    long currentTick = pilot.m_284548_().m_46467_();

                    if (currentTick - lastPlayTime.getOrDefault(key, 0L) > 200) { // roughly every 10 seconds
                        // Send to player directly
                        listener.f_8906_.m_9829_(new ClientboundSoundPacket(
                                BuiltInRegistries.f_256894_.m_263177_(ModSounds.GRIPEN_FLYBY.get()),
                                SoundSource.PLAYERS,
                                pilot.m_20185_(), pilot.m_20186_(), pilot.m_20189_(),
                                100.0f, 1.0f, pilot.m_9236_().m_213780_().m_188505_()
                        ));

                        lastPlayTime.put(key, currentTick);
                    }
                }
            }
        }
    }
}
