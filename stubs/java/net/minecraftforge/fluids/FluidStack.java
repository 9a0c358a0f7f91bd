// Stand-in for Forge's FluidStack.
package net.minecraftforge.fluids;

import net.minecraft.world.level.material.Fluid;

public class FluidStack {

    public static final FluidStack EMPTY = new FluidStack(null, 0);

    private final Fluid fluid;
    private final int amount;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public Fluid getFluid() { return fluid; }

    public int getAmount() { return amount; }

    public boolean isEmpty() { return fluid == null || amount <= 0; }

    /**
     * Compares only the fluids here, where Forge's also compares the stacks' tags.
     */
    public boolean isFluidEqual(FluidStack other) { return fluid == other.fluid; }

    public FluidStack copy() { return isEmpty() ? EMPTY : new FluidStack(fluid, amount); }
}
