package net.velletro.createbts.compat.trashcans;

import com.mojang.serialization.Codec;
import com.simibubi.create.api.contraption.storage.item.MountedItemStorageType;
import com.simibubi.create.api.contraption.storage.item.WrapperMountedItemStorage;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.IItemHandler;

/**
 * Mounted trash can: every item call goes through the can's own handler, so what the can accepts
 * is deleted, its filter included.
 */
public class TrashCanItemMountedStorage extends WrapperMountedItemStorage<IItemHandler> {

    /** Stands in for the can after a reload, when no can is there: it accepts and deletes everything. */
    private static final IItemHandler DELETE_ALL = new IItemHandler() {
        @Override public int getSlots() { return 1; }
        @Override public ItemStack getStackInSlot(int slot) { return ItemStack.EMPTY; }
        @Override public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) { return ItemStack.EMPTY; }
        @Override public ItemStack extractItem(int slot, int amount, boolean simulate) { return ItemStack.EMPTY; }
        @Override public int getSlotLimit(int slot) { return 64; }
        @Override public boolean isItemValid(int slot, ItemStack stack) { return true; }
    };

    /** A trash can keeps nothing, so nothing is saved. */
    public static final Codec<TrashCanItemMountedStorage> CODEC = CompoundTag.f_128325_.xmap(
            tag -> new TrashCanItemMountedStorage(TrashCansCompat.ITEM_TRASH.get(), DELETE_ALL),
            storage -> new CompoundTag());

    public TrashCanItemMountedStorage(MountedItemStorageType<?> type, IItemHandler handler) {
        super(type, handler);
    }

    /** Nothing is written back: the can held nothing. */
    @Override
    public void unmount(Level level, BlockState state, BlockPos pos, BlockEntity be) {
        // no-op
    }
}
