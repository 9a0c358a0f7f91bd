/*
 * Builds the fluid storage that Create carries on a moving contraption from a trash can block
 * entity. The type is constructed with the storage's codec, and mount wraps the fluid handler that
 * the block entity exposes through TrashCanAccessor.
 */
package net.velletro.createbts.compat.trashcans;

import com.simibubi.create.api.contraption.storage.fluid.MountedFluidStorageType;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.velletro.createbts.mixin.accessor.TrashCanAccessor;

public class TrashCanFluidMountedStorageType extends MountedFluidStorageType<TrashCanFluidMountedStorage> {

    public TrashCanFluidMountedStorageType() {
        super(TrashCanFluidMountedStorage.CODEC);
    }

    @Override
    public TrashCanFluidMountedStorage mount(Level level, BlockState state, BlockPos pos, BlockEntity be) {
        if (be instanceof TrashCanAccessor acc) {
            IFluidHandler handler = acc.createbts$getFluidHandler();
            // A block entity that implements the accessor but yields no handler gets null instead
            // of a storage, as does any block entity that lacks the accessor.
            if (handler == null) return null;
            return new TrashCanFluidMountedStorage(this, handler);
        }
        return null;
    }
}
