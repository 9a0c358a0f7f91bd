// Stand-in for Create's MountedItemStorage: the items of a block on a contraption.
package com.simibubi.create.api.contraption.storage.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.IItemHandler;

public abstract class MountedItemStorage implements IItemHandler {

    public final MountedItemStorageType<?> type;

    protected MountedItemStorage(MountedItemStorageType<?> type) { this.type = type; }

    public abstract void unmount(Level level, BlockState state, BlockPos pos, BlockEntity be);
}
