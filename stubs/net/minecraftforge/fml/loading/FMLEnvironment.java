// Forge stand-in: the loader sets the side it runs on.
package net.minecraftforge.fml.loading;

public class FMLEnvironment {
    public static net.minecraftforge.api.distmarker.Dist dist;
}
