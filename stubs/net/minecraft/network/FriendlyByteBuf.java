// Minecraft stand-in.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public record FriendlyByteBuf(ByteBuf source) {
    /**
     * Returns the wrapped buffer, whereas Minecraft's class extends ByteBuf and returns itself.
     */
    public ByteBuf writeInt(int value) { return source.writeInt(value); }
    public int readInt() { return source.readInt(); }
    public ByteBuf writeFloat(float value) { return source.writeFloat(value); }
    public float readFloat() { return source.readFloat(); }
}
