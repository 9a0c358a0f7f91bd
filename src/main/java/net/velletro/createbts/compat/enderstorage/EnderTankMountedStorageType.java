/*
 * Mounts Ender Storage tanks on contraptions as EnderTankMountedStorage, keyed by the tank's
 * frequency, and decodes saved ones through its CODEC.
 */
package net.velletro.createbts.compat.enderstorage;

import codechicken.enderstorage.tile.TileEnderTank;

import com.simibubi.create.api.contraption.storage.fluid.MountedFluidStorageType;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class EnderTankMountedStorageType extends MountedFluidStorageType<EnderTankMountedStorage> {

    public EnderTankMountedStorageType() {
        super(EnderTankMountedStorage.CODEC);
    }

    @Override
    public EnderTankMountedStorage mount(Level level, BlockState state, BlockPos pos, BlockEntity be) {
        // Other block entity types yield null, so no fluid storage is mounted for them.
        if (be instanceof TileEnderTank tank) {
            return new EnderTankMountedStorage(this, tank.getFrequency().copy());
        }
        return null;
    }
}
