/*
 * Mounts an Ender Storage chest as contraption item storage by wrapping, in an InvWrapper, the
 * inventory that EnderStorageManager returns for the chest's frequency.
 */
package net.velletro.createbts.compat.enderstorage;

import codechicken.enderstorage.api.Frequency;
import codechicken.enderstorage.manager.EnderStorageManager;
import codechicken.enderstorage.storage.EnderItemStorage;

import com.mojang.serialization.Codec;
import com.simibubi.create.api.contraption.storage.item.MountedItemStorageType;
import com.simibubi.create.api.contraption.storage.item.WrapperMountedItemStorage;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.wrapper.InvWrapper;

public class EnderChestMountedStorage extends WrapperMountedItemStorage<InvWrapper> {

    /**
     * The only state the codec saves; it is written as a compound tag and rebuilt with new
     * Frequency(tag).
     */
    final Frequency frequency;

    public static final Codec<EnderChestMountedStorage> CODEC = CompoundTag.f_128325_.xmap(
            tag -> new EnderChestMountedStorage(ESCompat.ENDER_CHEST.get(), new Frequency(tag)),
            storage -> storage.frequency.writeToNBT(new CompoundTag())
    );

    public EnderChestMountedStorage(MountedItemStorageType<?> type, Frequency frequency) {
        // The inventory is looked up as the storage is built, so decoding a contraption also calls
        // into EnderStorageManager.
        super(type, new InvWrapper(
                EnderStorageManager.instance(false).getStorage(frequency, EnderItemStorage.TYPE)));
        this.frequency = frequency;
    }

    /**
     * Nothing is written back to the chest block entity on unmount; the items stay in the
     * frequency's storage.
     */
    @Override
    public void unmount(Level level, BlockState state, BlockPos pos, BlockEntity be) {
        // no-op
    }
}
