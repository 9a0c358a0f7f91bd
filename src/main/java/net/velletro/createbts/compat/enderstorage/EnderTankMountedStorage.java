/*
 * Mounts an Ender Storage tank as contraption fluid storage. The constructor fetches the
 * EnderLiquidStorage for the frequency, and each fluid method forwards to it unchanged. Only the
 * frequency is serialized, and decoding rebuilds the storage by fetching it again.
 */
package net.velletro.createbts.compat.enderstorage;

import codechicken.enderstorage.api.Frequency;
import codechicken.enderstorage.manager.EnderStorageManager;
import codechicken.enderstorage.storage.EnderLiquidStorage;

import com.mojang.serialization.Codec;
import com.simibubi.create.api.contraption.storage.fluid.MountedFluidStorage;
import com.simibubi.create.api.contraption.storage.fluid.MountedFluidStorageType;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class EnderTankMountedStorage extends MountedFluidStorage {

    private final Frequency frequency;
    /**
     * Fetched once in the constructor and final, so it stays fixed for this storage's lifetime.
     */
    private final EnderLiquidStorage storage;

    public static final Codec<EnderTankMountedStorage> CODEC = CompoundTag.f_128325_.xmap(
            tag -> {
                // Decoded storages take their type from ESCompat.ENDER_TANK, so that entry must be
                // registered before contraption data is read.
                return new EnderTankMountedStorage(ESCompat.ENDER_TANK.get(), new Frequency(tag));
            },
            storage -> storage.frequency.writeToNBT(new CompoundTag())
    );

    public EnderTankMountedStorage(MountedFluidStorageType<?> type, Frequency frequency) {
        super(type);
        this.frequency = frequency;
        // This lookup runs during construction, so both mounting and decoding call into
        // EnderStorageManager.
        this.storage = EnderStorageManager.instance(false)
                .getStorage(frequency, EnderLiquidStorage.TYPE);
    }

    /**
     * Left empty: fluid moved while mounted stays in the frequency's storage, so nothing is
     * written back to the tank block.
     */
    @Override
    public void unmount(Level level, BlockState state, BlockPos pos, BlockEntity be) {
        // no-op
    }

    @Override
    public int getTanks() {
        return storage.getTanks();
    }

    @Override
    public FluidStack getFluidInTank(int tank) {
        return storage.getFluidInTank(tank);
    }

    @Override
    public int getTankCapacity(int tank) {
        return storage.getTankCapacity(tank);
    }

    @Override
    public boolean isFluidValid(int tank, FluidStack stack) {
        return storage.isFluidValid(tank, stack);
    }

    /**
     * Fill and drain results, simulated ones included, are whatever the frequency's storage
     * returns.
     */
    @Override
    public int fill(FluidStack resource, IFluidHandler.FluidAction action) {
        return storage.fill(resource, action);
    }

    @Override
    public FluidStack drain(FluidStack resource, IFluidHandler.FluidAction action) {
        return storage.drain(resource, action);
    }

    @Override
    public FluidStack drain(int maxDrain, IFluidHandler.FluidAction action) {
        return storage.drain(maxDrain, action);
    }
}
