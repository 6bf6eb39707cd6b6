// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.ArrayList;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public final ArrayList<MobEffectInstance> effects = new ArrayList<>();

    public LivingEntity(Level level, float bbHeight) { super(level, bbHeight); }
    /**
     * Appends every effect; Minecraft's merges repeats of one effect.
     */
    public boolean m_7292_(MobEffectInstance effect) { return effects.add(effect); }
}
