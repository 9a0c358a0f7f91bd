// Stand-in for Create's MountedFluidStorage: the fluids of a block on a contraption.
package com.simibubi.create.api.contraption.storage.fluid;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.capability.IFluidHandler;

public abstract class MountedFluidStorage implements IFluidHandler {

    public final MountedFluidStorageType<?> type;

    protected MountedFluidStorage(MountedFluidStorageType<?> type) { this.type = type; }

    public abstract void unmount(Level level, BlockState state, BlockPos pos, BlockEntity be);
}
