// Stand-in for Forge's FluidType: carries the fluid's density.
package net.minecraftforge.fluids;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.material.FluidState;

public class FluidType {

    private final int density;

    public FluidType(int density) { this.density = density; }

    public int getDensity(FluidState state, BlockAndTintGetter getter, BlockPos pos) { return density; }
}
