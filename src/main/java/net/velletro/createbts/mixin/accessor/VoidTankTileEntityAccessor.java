/*
 * Opens the void tank block entity's fluid storage and its void link behaviour to callers that
 * cast that block entity to this interface.
 */
package net.velletro.createbts.mixin.accessor;

import me.duquee.createutilities.blocks.voidtypes.VoidLinkBehaviour;

import net.minecraftforge.fluids.capability.templates.FluidTank;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(targets = "me.duquee.createutilities.blocks.voidtypes.tank.VoidTankTileEntity", remap = false)
public interface VoidTankTileEntityAccessor {
    /**
     * Invokes the target's getFluidStorage method, so that method's own code runs instead of a
     * plain field read.
     */
    @Invoker(value = "getFluidStorage")
    FluidTank invokeGetFluidStorage();

    /**
     * Reads the link field directly.
     */
    @Accessor(value = "link")
    VoidLinkBehaviour createbts$getLink();
}
