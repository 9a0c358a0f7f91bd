/*
 * Wraps a SmartMultiFluidTank as Create mounted fluid storage so a multi-tank's fluids travel with
 * a contraption. fromBlockEntity copies each tank's fluid into a fresh tank when the block is
 * mounted, and CODEC saves and restores the tank count, capacity and fluids. unmount writes the
 * fluids back into the placed block's tank. A shared one-element flag is set by the tank's change
 * callback and cleared by markClean, which tells Create's sync when the contents have changed.
 */
package net.velletro.createbts.compat.createfluidstuffs;

import com.moepus.createfluidstuffs.foundation.fluid.SmartMultiFluidTank;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.simibubi.create.api.contraption.storage.SyncedMountedStorage;
import com.simibubi.create.api.contraption.storage.fluid.MountedFluidStorageType;
import com.simibubi.create.api.contraption.storage.fluid.WrapperMountedFluidStorage;
import com.simibubi.create.content.contraptions.Contraption;
import com.simibubi.create.foundation.utility.CreateCodecs;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.FluidStack;
import net.velletro.createbts.mixin.accessor.MultiFluidTankAccessor;

public class MultiFluidTankMountedStorage extends WrapperMountedFluidStorage<SmartMultiFluidTank> implements SyncedMountedStorage {

    // Single-element array so the tank's change callback can flag the storage as dirty
    private final boolean[] dirty;

    /**
     * Stacks are copied when encoding so the saved list shares nothing with the live tank;
     * decoding goes through createFromCodec, which always uses the registered MULTI_FLUID_TANK
     * type.
     */
    public static final Codec<MultiFluidTankMountedStorage> CODEC = RecordCodecBuilder.create(
            i -> i.group(
                    Codec.INT.fieldOf("Tanks").forGetter(s -> s.wrapped.getTanks()),
                    Codec.INT.fieldOf("Capacity").forGetter(s -> s.wrapped.getCapacity()),
                    CreateCodecs.FLUID_STACK_CODEC.listOf().fieldOf("Fluids").forGetter(s -> {
                        List<FluidStack> list = new ArrayList<>();
                        for (int t = 0; t < s.wrapped.getTanks(); t++)
                            list.add(s.wrapped.getFluidInTank(t).copy());
                        return list;
                    })
            ).apply(i, MultiFluidTankMountedStorage::createFromCodec));

    /**
     * The dirty array must be the same instance the tank's callback writes to, or isDirty would
     * never see a change.
     */
    private MultiFluidTankMountedStorage(MountedFluidStorageType<?> type, SmartMultiFluidTank tank, boolean[] dirty) {
        super(type, tank);
        this.dirty = dirty;
    }

    /**
     * Extra fluids beyond tankCount are dropped and missing entries leave tanks empty; for
     * example, tankCount 4 with 2 fluids fills only tanks 0 and 1.
     */
    public static MultiFluidTankMountedStorage create(MountedFluidStorageType<?> type, int tankCount, int capacity, List<FluidStack> fluids) {
        boolean[] dirty = {false};
        // The SmartMultiFluidTank constructor takes capacity before tank count, which is the
        // reverse of this method's parameters.
        SmartMultiFluidTank mft = new SmartMultiFluidTank(capacity, tankCount, stacks -> dirty[0] = true);
        for (int i = 0; i < Math.min(tankCount, fluids.size()); i++)
            mft.setFluid(i, fluids.get(i).copy());
        return new MultiFluidTankMountedStorage(type, mft, dirty);
    }

    @Override
    public void unmount(Level level, BlockState state, BlockPos pos, BlockEntity be) {
        // If the block entity at the spot lacks the accessor or has no tank, the carried fluids
        // are not written anywhere.
        if (!(be instanceof MultiFluidTankAccessor acc)) return;
        SmartMultiFluidTank tank = acc.createbts$getTankInventory();
        if (tank == null) return;
        // Only tanks that exist on both sides are copied; a stored 4-tank inventory placed onto a
        // 3-tank block fills tanks 0 to 2.
        int count = Math.min(tank.getTanks(), wrapped.getTanks());
        for (int i = 0; i < count; i++)
            tank.setFluid(i, wrapped.getFluidInTank(i).copy());
    }

    @Override
    public boolean isDirty() {
        return dirty[0];
    }

    @Override
    public void markClean() {
        dirty[0] = false;
    }

    @Override
    public void afterSync(Contraption contraption, BlockPos pos) {
    }

    /**
     * The cast is unchecked, so callers must pass a block entity that implements the accessor, as
     * mount checks before calling; a null tank yields null.
     */
    public static MultiFluidTankMountedStorage fromBlockEntity(BlockEntity be) {
        SmartMultiFluidTank tank = ((MultiFluidTankAccessor) be).createbts$getTankInventory();
        if (tank == null) return null;
        List<FluidStack> fluids = new ArrayList<>();
        for (int i = 0; i < tank.getTanks(); i++)
            fluids.add(tank.getFluidInTank(i).copy());
        return create(CFSCompat.MULTI_FLUID_TANK.get(), tank.getTanks(), tank.getCapacity(), fluids);
    }

    /**
     * The boxed Integers from the codec are unboxed when passed to create, and the type is always
     * MULTI_FLUID_TANK.
     */
    private static MultiFluidTankMountedStorage createFromCodec(Integer tanks, Integer cap, List<FluidStack> fluids) {
        return create(CFSCompat.MULTI_FLUID_TANK.get(), tanks, cap, fluids);
    }
}
