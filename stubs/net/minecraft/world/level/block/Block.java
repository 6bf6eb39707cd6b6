// Minecraft stand-in.
package net.minecraft.world.level.block;

public class Block {
    public static final Block AIR = new Block("air");
    private final String name;

    public Block(String name) { this.name = name; }
    public String toString() { return name; }
}
