/*
 * Mounts a Create Utilities void tank on a contraption as fluid storage that holds only a network
 * key. Every fluid call goes to the FluidTank that VOID_TANKS_DATA returns for that key. A storage
 * comes from fromBlockEntity at mount time or from CODEC on load, and neither path touches the
 * tank data.
 */
package net.velletro.createbts.compat.createutilities;

import com.mojang.serialization.Codec;
import com.simibubi.create.api.contraption.storage.fluid.MountedFluidStorage;
import com.simibubi.create.api.contraption.storage.fluid.MountedFluidStorageType;

import me.duquee.createutilities.CUCodecs;
import me.duquee.createutilities.CreateUtilities;
import me.duquee.createutilities.blocks.voidtypes.VoidLinkBehaviour;
import me.duquee.createutilities.blocks.voidtypes.motor.VoidMotorNetworkHandler;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidTank;
import net.velletro.createbts.mixin.accessor.VoidTankTileEntityAccessor;

/**
 * Void tank — delegates all fluid operations to Create Utilities' shared
 * {@code FluidTank} for this storage's network key, so the contraption
 * tank uses the same contents as any tank on the same network.
 */
public class VoidTankMountedStorage extends MountedFluidStorage {

        /**
         * The only state CODEC saves and restores; it picks which tank this storage reads and
         * writes.
         */
        private final VoidMotorNetworkHandler.NetworkKey networkKey;
        /**
         * Cache for tank(): null until the first fluid call and never saved, so a decoded storage
         * looks the tank up again.
         */
        private FluidTank liveStorage;

    /**
     * Decoding gives each storage the type held by CUExtraCompat.VOID_TANK, so that entry must be
     * registered before contraption data is read.
     */
    public static final Codec<VoidTankMountedStorage> CODEC =
                CUCodecs.NETWORK_KEY_CODEC.xmap(
                    key -> new VoidTankMountedStorage(
                            CUExtraCompat.VOID_TANK.get(), key),
                storage -> storage.networkKey);

    private VoidTankMountedStorage(MountedFluidStorageType<?> type, VoidMotorNetworkHandler.NetworkKey networkKey) {
        super(type);
        this.networkKey = networkKey;
    }

    /** Lazily resolves the shared tank keyed by this storage's network. */
    private FluidTank tank() {
        // The lookup waits until here so that a storage can be built or decoded before the void
        // tank data exists.
        if (liveStorage == null) {
            // The exception reaches whichever fluid method called tank().
            if (CreateUtilities.VOID_TANKS_DATA == null) {
                throw new IllegalStateException("VOID_TANKS_DATA not loaded");
            }
            liveStorage = CreateUtilities.VOID_TANKS_DATA.computeStorageIfAbsent(networkKey);
        }

        return liveStorage;
    }

    @Override
    public void unmount(Level level, BlockState state, BlockPos pos, BlockEntity be) {
        // No-op: the shared tank is owned by the void tank data.
    }

    // ── Fluid delegation ─────────────────────────────────────────────

    @Override public int getTanks() { return tank().getTanks(); }
    /**
     * Every fluid method goes through tank(), so each can throw while the data is missing; the
     * tank index is passed on unchanged.
     */
    @Override public FluidStack getFluidInTank(int tank) { return tank().getFluidInTank(tank); }
    @Override public int getTankCapacity(int tank) { return tank().getTankCapacity(tank); }
    @Override public boolean isFluidValid(int tank, FluidStack stack) { return tank().isFluidValid(tank, stack); }
    @Override public int fill(FluidStack resource, IFluidHandler.FluidAction action) { return tank().fill(resource, action); }
    @Override public FluidStack drain(FluidStack resource, IFluidHandler.FluidAction action) { return tank().drain(resource, action); }
    @Override public FluidStack drain(int maxDrain, IFluidHandler.FluidAction action) { return tank().drain(maxDrain, action); }

    // ── Factory ──────────────────────────────────────────────────────

    public static VoidTankMountedStorage fromBlockEntity(BlockEntity be) {
        // The cast needs be to implement the accessor, which mount in VoidTankMountedStorageType
        // checks before calling.
        VoidLinkBehaviour link = ((VoidTankTileEntityAccessor) be).createbts$getLink();
        // A tank without a link gives no storage, and mount returns that null as is.
        if (link == null)
            return null;
        return new VoidTankMountedStorage(CUExtraCompat.VOID_TANK.get(), link.getNetworkKey());
    }
}
