// Stand-in for Create's MountedFluidStorageType: mounts a block's fluids and holds their codec.
package com.simibubi.create.api.contraption.storage.fluid;

import com.mojang.serialization.Codec;
import com.simibubi.create.api.registry.SimpleRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class MountedFluidStorageType<T extends MountedFluidStorage> {

    public static final SimpleRegistry<Block, MountedFluidStorageType<?>> REGISTRY = new SimpleRegistry<>();

    public final Codec<? extends T> codec;

    protected MountedFluidStorageType(Codec<? extends T> codec) { this.codec = codec; }

    public abstract T mount(Level level, BlockState state, BlockPos pos, BlockEntity be);
}
