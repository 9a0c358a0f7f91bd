// Stand-in for Minecraft's Fluids: water and lava, registered under minecraft ids.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.ForgeRegistries;

public class Fluids {
    public static final Fluid WATER = new Fluid(new FluidType(1000));
    public static final Fluid LAVA = new Fluid(new FluidType(3000));

    static {
        ForgeRegistries.FLUIDS.register(new ResourceLocation("minecraft", "water"), WATER);
        ForgeRegistries.FLUIDS.register(new ResourceLocation("minecraft", "lava"), LAVA);
    }
}
