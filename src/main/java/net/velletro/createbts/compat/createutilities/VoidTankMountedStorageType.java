/*
 * Mounts a void tank as a VoidTankMountedStorage and reads saved ones back through its CODEC.
 */
package net.velletro.createbts.compat.createutilities;

import com.simibubi.create.api.contraption.storage.fluid.MountedFluidStorageType;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.velletro.createbts.mixin.accessor.VoidTankTileEntityAccessor;

/** Storage type for the Create Utilities void tank */
public class VoidTankMountedStorageType extends MountedFluidStorageType<VoidTankMountedStorage> {

    public VoidTankMountedStorageType() {
        super(VoidTankMountedStorage.CODEC);
    }

    @Override
    public VoidTankMountedStorage mount(Level level, BlockState state, BlockPos pos, BlockEntity be) {
        // A block entity without the link accessor gets no storage; this guard also keeps the cast
        // in fromBlockEntity from failing.
        if (!(be instanceof VoidTankTileEntityAccessor))
            return null;
        return VoidTankMountedStorage.fromBlockEntity(be);
    }
}
