// Stand-in for Forge's FluidTank: one tank of a fixed capacity.
package net.minecraftforge.fluids.capability.templates;

import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class FluidTank implements IFluidHandler {

    protected final int capacity;
    protected FluidStack fluid = FluidStack.EMPTY;

    public FluidTank(int capacity) { this.capacity = capacity; }

    public FluidStack getFluid() { return fluid; }

    @Override public int getTanks() { return 1; }

    @Override public FluidStack getFluidInTank(int tank) { return fluid; }

    @Override public int getTankCapacity(int tank) { return capacity; }

    @Override public boolean isFluidValid(int tank, FluidStack stack) { return true; }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        if (resource.isEmpty() || (!fluid.isEmpty() && !fluid.isFluidEqual(resource))) return 0;
        int filled = Math.min(capacity - fluid.getAmount(), resource.getAmount());
        // Forge's tank also calls its onContentsChanged hook after a real fill or drain, and this
        // one has no such hook.
        if (filled > 0 && action == FluidAction.EXECUTE)
            fluid = new FluidStack(resource.getFluid(), fluid.getAmount() + filled);
        return filled;
    }

    @Override
    public FluidStack drain(FluidStack resource, FluidAction action) {
        return fluid.isFluidEqual(resource) ? drain(resource.getAmount(), action) : FluidStack.EMPTY;
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        int drained = Math.min(maxDrain, fluid.getAmount());
        if (drained <= 0) return FluidStack.EMPTY;
        FluidStack out = new FluidStack(fluid.getFluid(), drained);
        if (action == FluidAction.EXECUTE) {
            FluidStack rest = new FluidStack(fluid.getFluid(), fluid.getAmount() - drained);
            fluid = rest.isEmpty() ? FluidStack.EMPTY : rest;
        }
        return out;
    }
}
