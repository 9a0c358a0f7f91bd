package net.velletro.createbts.compat.trashcans;

import com.mojang.serialization.Codec;
import com.simibubi.create.api.contraption.storage.fluid.MountedFluidStorageType;
import com.simibubi.create.api.contraption.storage.fluid.WrapperMountedFluidStorage;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.VoidFluidHandler;

/**
 * Mounted liquid trash can: every fluid call goes through the can's own handler, so what the can
 * accepts is deleted, its filter included.
 */
public class TrashCanFluidMountedStorage extends WrapperMountedFluidStorage<IFluidHandler> {

    /**
     * A trash can keeps nothing, so nothing is saved. After a reload no can is there, so Forge's
     * void handler takes its place and deletes everything.
     */
    public static final Codec<TrashCanFluidMountedStorage> CODEC = CompoundTag.f_128325_.xmap(
            tag -> new TrashCanFluidMountedStorage(TrashCansCompat.FLUID_TRASH.get(), VoidFluidHandler.INSTANCE),
            storage -> new CompoundTag());

    public TrashCanFluidMountedStorage(MountedFluidStorageType<?> type, IFluidHandler handler) {
        super(type, handler);
    }

    /** Nothing is written back: the can held nothing. */
    @Override
    public void unmount(Level level, BlockState state, BlockPos pos, BlockEntity be) {
        // no-op
    }
}
