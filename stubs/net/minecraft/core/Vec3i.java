// Minecraft stand-in.
package net.minecraft.core;

public class Vec3i {
    public final int x, y, z;

    public Vec3i(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public int m_123342_() { return y; }
    public double m_123331_(Vec3i o) { double dx = x - o.x, dy = y - o.y, dz = z - o.z; return dx * dx + dy * dy + dz * dz; }
    public boolean m_123314_(Vec3i o, double d) { return m_123331_(o) < d * d; }
    public boolean equals(Object o) { return o instanceof Vec3i v && m_123331_(v) == 0; }
    public int hashCode() { return (y * 31 + z) * 31 + x; }
    /**
     * Prints "x y z", where Minecraft prints BlockPos{x=.., y=.., z=..}.
     */
    public String toString() { return x + " " + y + " " + z; }
}
