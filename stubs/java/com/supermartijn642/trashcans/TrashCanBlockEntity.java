// Stand-in for Trash Cans' TrashCanBlockEntity: its handlers delete what its filter lets in.
package com.supermartijn642.trashcans;

import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.VoidFluidHandler;
import net.minecraftforge.items.IItemHandler;

public class TrashCanBlockEntity extends BlockEntity {

    public Predicate<ItemStack> itemFilter = stack -> true;
    public Predicate<FluidStack> liquidFilter = stack -> true;

    public final IItemHandler ITEM_HANDLER;
    public final IFluidHandler FLUID_HANDLER;

    public TrashCanBlockEntity(boolean items, boolean liquids) {
        ITEM_HANDLER = !items ? null : new IItemHandler() {
            @Override public int getSlots() { return 1; }
            @Override public ItemStack getStackInSlot(int slot) { return ItemStack.EMPTY; }
            @Override public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
                return isItemValid(slot, stack) ? ItemStack.EMPTY : stack;
            }
            @Override public ItemStack extractItem(int slot, int amount, boolean simulate) { return ItemStack.EMPTY; }
            @Override public int getSlotLimit(int slot) { return 64; }
            @Override public boolean isItemValid(int slot, ItemStack stack) { return itemFilter.test(stack); }
        };
        FLUID_HANDLER = !liquids ? null : new VoidFluidHandler() {
            @Override public boolean isFluidValid(int tank, FluidStack stack) { return liquidFilter.test(stack); }
            @Override public int fill(FluidStack resource, FluidAction action) {
                return isFluidValid(0, resource) ? resource.getAmount() : 0;
            }
        };
    }
}
