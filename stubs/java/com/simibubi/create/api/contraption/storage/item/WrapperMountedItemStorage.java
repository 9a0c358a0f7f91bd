// Stand-in for Create's WrapperMountedItemStorage: a mounted storage over another item handler.
package com.simibubi.create.api.contraption.storage.item;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

public abstract class WrapperMountedItemStorage<T extends IItemHandler> extends MountedItemStorage {

    protected final T wrapped;

    protected WrapperMountedItemStorage(MountedItemStorageType<?> type, T wrapped) {
        super(type);
        this.wrapped = wrapped;
    }

    @Override public int getSlots() { return wrapped.getSlots(); }
    @Override public ItemStack getStackInSlot(int slot) { return wrapped.getStackInSlot(slot); }
    @Override public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) { return wrapped.insertItem(slot, stack, simulate); }
    @Override public ItemStack extractItem(int slot, int amount, boolean simulate) { return wrapped.extractItem(slot, amount, simulate); }
    @Override public int getSlotLimit(int slot) { return wrapped.getSlotLimit(slot); }
    @Override public boolean isItemValid(int slot, ItemStack stack) { return wrapped.isItemValid(slot, stack); }
}
