// Minecraft (DataFixerUpper) stand-in: nothing here serialises particles.
package com.mojang.serialization;

public interface Codec<A> {}
