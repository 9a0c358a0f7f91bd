/*
 * Defines the mounted storage type for the multi fluid tank, decoding through the storage's CODEC.
 * On mount it builds storage only from a tank's controller block entity and returns null for other
 * parts and for block entities without the accessor.
 */
package net.velletro.createbts.compat.createfluidstuffs;

import com.simibubi.create.api.contraption.storage.fluid.MountedFluidStorageType;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.velletro.createbts.mixin.accessor.MultiFluidTankAccessor;

public class MultiFluidTankMountedStorageType extends MountedFluidStorageType<MultiFluidTankMountedStorage> {

    public MultiFluidTankMountedStorageType() {
        super(MultiFluidTankMountedStorage.CODEC);
    }

    @Override
    public MultiFluidTankMountedStorage mount(Level level, BlockState state, BlockPos pos, BlockEntity be) {
        if (be instanceof MultiFluidTankAccessor acc) {
            // Non-controller parts get no storage, so a multi-block tank is captured once, through
            // its controller.
            if (!acc.createbts$isController()) return null;
            return MultiFluidTankMountedStorage.fromBlockEntity(be);
        }
        return null;
    }
}
