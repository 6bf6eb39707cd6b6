// Minecraft stand-in.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    boolean m_188499_();
    double m_188500_();
    long m_188505_();

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            public boolean m_188499_() { return random.nextBoolean(); }
            public double m_188500_() { return random.nextDouble(); }
            public long m_188505_() { return random.nextLong(); }
        };
    }
}
