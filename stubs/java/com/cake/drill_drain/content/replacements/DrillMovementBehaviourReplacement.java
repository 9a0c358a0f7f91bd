// Stand-in for Drill Drain's DrillMovementBehaviourReplacement: drains less of denser fluids.
package com.cake.drill_drain.content.replacements;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.fluids.FluidStack;

public class DrillMovementBehaviourReplacement {

    public FluidStack getFluidFromFluidBlock(Level level, BlockPos pos, FluidState state) {
        Fluid fluid = state.fluid();
        int density = fluid.getFluidType().getDensity(state, level, pos);
        return new FluidStack(fluid, 1000 * 1000 / density);
    }
}
