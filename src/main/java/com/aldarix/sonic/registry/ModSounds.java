/*
 * Declares the mod's sound events through a Forge deferred register. Each constant is a lazy
 * handle whose SoundEvent exists only after register has attached SOUND_EVENTS to the mod event
 * bus and registration has run, so get() must not be called before then.
 */
package com.aldarix.sonic.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    /**
     * Each sound id below is formed as MODID:name, for example supersonic:sonic_boom.
     */
    public static final String MODID = "supersonic";
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MODID);

    /**
     * These initializers run in order when the class loads, each adding one entry to SOUND_EVENTS
     * before register is called.
     */
    public static final RegistryObject<SoundEvent> SONIC_BOOM = registerSound("sonic_boom");
    public static final RegistryObject<SoundEvent> SONIC_BOOM_CLOSE = registerSound("sonic_boom_close");
    public static final RegistryObject<SoundEvent> SONIC_BOOM_MEDIUM = registerSound("sonic_boom_medium");
    public static final RegistryObject<SoundEvent> SONIC_BOOM_FAR = registerSound("sonic_boom_far");
    public static final RegistryObject<SoundEvent> EAR_RINGING = registerSound("ear_ringing");
    public static final RegistryObject<SoundEvent> GRIPEN_FLYBY = registerSound("gripen_flyby");
    public static final RegistryObject<SoundEvent> SUBSONIC_FLYBY_1 = registerSound("subsonic_flyby_1");
    public static final RegistryObject<SoundEvent> SUBSONIC_FLYBY_2 = registerSound("subsonic_flyby_2");

    private static RegistryObject<SoundEvent> registerSound(String name) {
        // The supplier defers creating the SoundEvent until the registry fires.
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation(MODID, name)));
    }

    public static void register(IEventBus eventBus) {
        // Without this call, none of the handles above ever resolve.
        SOUND_EVENTS.register(eventBus);
    }
}
