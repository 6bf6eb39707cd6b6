// Minecraft stand-in.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag {
    private final HashMap<String, Object> tags = new HashMap<>();

    public long m_128454_(String key) { return tags.get(key) instanceof Long value ? value : 0; }
    public boolean m_128471_(String key) { return tags.get(key) instanceof Boolean value && value; }
    public void m_128356_(String key, long value) { tags.put(key, value); }
    public void m_128379_(String key, boolean value) { tags.put(key, value); }
}
