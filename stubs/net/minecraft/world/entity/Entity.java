// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    private final Level level;
    private final float bbHeight;
    private final CompoundTag persistentData = new CompoundTag();
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private Vec3 position = new Vec3(0, 0, 0), deltaMovement = position;

    public Entity(Level level, float bbHeight) { this.level = level; this.bbHeight = bbHeight; }
    public UUID m_20148_() { return uuid; }
    public Level m_9236_() { return level; }
    public Vec3 m_20182_() { return position; }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(m_20185_()), (int) Math.floor(m_20186_()), (int) Math.floor(m_20189_())); }
    public Vec3 m_20184_() { return deltaMovement; }
    /**
     * Always +z; Minecraft's follows the entity's rotation.
     */
    public Vec3 m_20154_() { return new Vec3(0, 0, 1); }
    public float m_20206_() { return bbHeight; }
    public float m_20270_(Entity other) { return (float) position.m_82546_(other.position).m_82553_(); }
    public Entity m_20202_() { return vehicle; }
    public List<Entity> m_20197_() { return passengers; }
    /**
     * The first living passenger; Minecraft's base Entity gives null.
     */
    public LivingEntity m_6688_() { return !passengers.isEmpty() && passengers.get(0) instanceof LivingEntity rider ? rider : null; }
    public RandomSource m_217043_() { return level.f_46441_; }
    public CompoundTag getPersistentData() { return persistentData; }

    /**
     * Passengers take the exact point at once; Minecraft seats them at an offset each tick.
     */
    public void setPos(Vec3 pos) { position = pos; passengers.forEach(p -> p.setPos(pos)); }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public void startRiding(Entity entity) { vehicle = entity; entity.passengers.add(this); setPos(entity.position); }
}
