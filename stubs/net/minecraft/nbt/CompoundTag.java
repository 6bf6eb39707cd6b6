// Minecraft stand-in.
package net.minecraft.nbt;

/**
 * A plain map of raw values, not of NBT tags.
 */
public class CompoundTag extends java.util.HashMap<String, Object> {
    public long m_128454_(String key) { return get(key) instanceof Long value ? value : 0; }
    public boolean m_128471_(String key) { return get(key) instanceof Boolean value && value; }
    public void m_128356_(String key, long value) { put(key, value); }
    public void m_128379_(String key, boolean value) { put(key, value); }
}
