// Minecraft stand-in.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /**
     * Defines only the glass break sound.
     */
    public static final SoundEvent f_11983_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "block.glass.break"));
}
