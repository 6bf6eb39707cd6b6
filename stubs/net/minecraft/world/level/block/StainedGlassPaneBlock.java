// Minecraft stand-in.
package net.minecraft.world.level.block;

public class StainedGlassPaneBlock extends IronBarsBlock {
    public StainedGlassPaneBlock(String name) { super(name); }
}
