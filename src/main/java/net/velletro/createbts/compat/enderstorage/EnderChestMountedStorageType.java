/*
 * Mounts Ender Storage chests on contraptions, keyed by the chest's frequency, and decodes saved
 * ones through EnderChestMountedStorage.CODEC.
 */
package net.velletro.createbts.compat.enderstorage;

import codechicken.enderstorage.tile.TileEnderChest;

import com.simibubi.create.api.contraption.storage.item.MountedItemStorageType;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class EnderChestMountedStorageType extends MountedItemStorageType<EnderChestMountedStorage> {

    public EnderChestMountedStorageType() {
        super(EnderChestMountedStorage.CODEC);
    }

    @Override
    public EnderChestMountedStorage mount(Level level, BlockState state, BlockPos pos, BlockEntity be) {
        // Any block entity that is not a TileEnderChest, null included, gives null, so no storage
        // is mounted for it.
        if (be instanceof TileEnderChest chest) {
            return new EnderChestMountedStorage(this, chest.getFrequency().copy());
        }
        return null;
    }
}
