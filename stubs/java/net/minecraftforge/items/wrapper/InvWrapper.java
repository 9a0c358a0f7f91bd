// Stand-in for Forge's InvWrapper: an item handler over a Container.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

public class InvWrapper implements IItemHandler {

    private final Container inv;

    public InvWrapper(Container inv) { this.inv = inv; }

    @Override public int getSlots() { return inv.getContainerSize(); }

    @Override public ItemStack getStackInSlot(int slot) { return inv.getItem(slot); }

    /**
     * Always 64 here, where Forge's wrapper asks the container's maximum stack size.
     */
    @Override public int getSlotLimit(int slot) { return 64; }

    @Override public boolean isItemValid(int slot, ItemStack stack) { return true; }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_()) return ItemStack.EMPTY;
        ItemStack present = inv.getItem(slot);
        if (!present.m_41619_() && present.m_41720_() != stack.m_41720_()) return stack;
        // Forge also caps this at the stack's own maximum size and compares tags as well as items.
        int moved = Math.min(stack.getCount(), getSlotLimit(slot) - present.getCount());
        if (moved <= 0) return stack;
        if (!simulate) inv.setItem(slot, new ItemStack(stack.m_41720_(), present.getCount() + moved));
        ItemStack rest = stack.copy();
        rest.setCount(stack.getCount() - moved);
        return rest.m_41619_() ? ItemStack.EMPTY : rest;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack present = inv.getItem(slot);
        int moved = Math.min(amount, present.getCount());
        if (moved <= 0) return ItemStack.EMPTY;
        if (!simulate) inv.setItem(slot, new ItemStack(present.m_41720_(), present.getCount() - moved));
        return new ItemStack(present.m_41720_(), moved);
    }
}
