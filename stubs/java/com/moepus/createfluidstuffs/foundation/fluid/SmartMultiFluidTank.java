// Stand-in for Create Fluid Stuffs' SmartMultiFluidTank: several tanks of one capacity, reporting changes.
package com.moepus.createfluidstuffs.foundation.fluid;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class SmartMultiFluidTank implements IFluidHandler {

    private final int capacity;
    private final FluidStack[] fluids;
    private final Consumer<List<FluidStack>> onChange;

    public SmartMultiFluidTank(int capacity, int tanks, Consumer<List<FluidStack>> onChange) {
        this.capacity = capacity;
        this.fluids = new FluidStack[tanks];
        Arrays.fill(fluids, FluidStack.EMPTY);
        this.onChange = onChange;
    }

    public int getCapacity() { return capacity; }

    public void setFluid(int tank, FluidStack stack) { fluids[tank] = stack; }

    @Override public int getTanks() { return fluids.length; }

    @Override public FluidStack getFluidInTank(int tank) { return fluids[tank]; }

    @Override public int getTankCapacity(int tank) { return capacity; }

    @Override public boolean isFluidValid(int tank, FluidStack stack) { return true; }

    private int tankOf(FluidStack resource) {
        for (int i = 0; i < fluids.length; i++)
            if (!fluids[i].isEmpty() && fluids[i].isFluidEqual(resource)) return i;
        return -1;
    }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        if (resource.isEmpty()) return 0;
        int tank = tankOf(resource);
        for (int i = 0; tank < 0 && i < fluids.length; i++)
            if (fluids[i].isEmpty()) tank = i;
        if (tank < 0) return 0;
        int filled = Math.min(capacity - fluids[tank].getAmount(), resource.getAmount());
        if (filled > 0 && action == FluidAction.EXECUTE) {
            fluids[tank] = new FluidStack(resource.getFluid(), fluids[tank].getAmount() + filled);
            onChange.accept(List.of(fluids));
        }
        return filled;
    }

    @Override
    public FluidStack drain(FluidStack resource, FluidAction action) {
        int tank = tankOf(resource);
        return tank < 0 ? FluidStack.EMPTY : drain(tank, resource.getAmount(), action);
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        for (int i = 0; i < fluids.length; i++)
            if (!fluids[i].isEmpty()) return drain(i, maxDrain, action);
        return FluidStack.EMPTY;
    }

    private FluidStack drain(int tank, int maxDrain, FluidAction action) {
        FluidStack present = fluids[tank];
        int drained = Math.min(maxDrain, present.getAmount());
        if (drained <= 0) return FluidStack.EMPTY;
        if (action == FluidAction.EXECUTE) {
            FluidStack rest = new FluidStack(present.getFluid(), present.getAmount() - drained);
            fluids[tank] = rest.isEmpty() ? FluidStack.EMPTY : rest;
            onChange.accept(List.of(fluids));
        }
        return new FluidStack(present.getFluid(), drained);
    }
}
