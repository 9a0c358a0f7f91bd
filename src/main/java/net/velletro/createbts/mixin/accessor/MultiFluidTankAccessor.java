/*
 * Gives callers the multi fluid tank block entity's tank inventory and its controller check,
 * reached by casting that block entity to this interface.
 */
package net.velletro.createbts.mixin.accessor;

import com.moepus.createfluidstuffs.foundation.fluid.SmartMultiFluidTank;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(targets = "com.moepus.createfluidstuffs.content.tank.MultiFluidTankBlockEntity", remap = false)
public interface MultiFluidTankAccessor {
    @Accessor("tankInventory")
    SmartMultiFluidTank createbts$getTankInventory();

    /**
     * Calls the target's own isController method rather than reading a field.
     */
    @Invoker("isController")
    boolean createbts$isController();
}
