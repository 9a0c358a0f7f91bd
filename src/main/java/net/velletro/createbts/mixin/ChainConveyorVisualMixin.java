/*
 * Stops Create's chain conveyor visual from setting up a package box whose item has no registered
 * package or rigging model. The check runs at the head of setupBoxVisual. Cancelling skips the
 * whole method, and each skip adds one to a shared conveyor counter.
 */
package net.velletro.createbts.mixin;

import com.simibubi.create.AllPartialModels;
import com.simibubi.create.content.kinetics.chainConveyor.ChainConveyorBlockEntity;
import com.simibubi.create.content.kinetics.chainConveyor.ChainConveyorPackage;
import com.simibubi.create.content.kinetics.chainConveyor.ChainConveyorVisual;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.velletro.createbts.FlywheelCrashFix;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ChainConveyorVisual.class, remap = false)
public class ChainConveyorVisualMixin {

    @Inject(method = "setupBoxVisual", at = @At("HEAD"), cancellable = true)
    private void createbts$guardSetupBoxVisual(
            ChainConveyorBlockEntity be, ChainConveyorPackage box,
            float partialTicks, CallbackInfo ci) {
        // Returning without cancelling lets the original method run. That happens for a box with
        // no position, for a null or rejected stack, and for an item with no registry key; only an
        // item that lacks either partial model is blocked.
        if (box.worldPosition == null) return;
        if (box.item != null && !box.item.m_41619_()) {
            ResourceLocation key = ForgeRegistries.ITEMS.getKey(box.item.m_41720_());
            if (key == null) return;
            if (AllPartialModels.PACKAGES.get(key) == null
                    || AllPartialModels.PACKAGE_RIGGING.get(key) == null) {
                FlywheelCrashFix.CONVEYOR_FIX_COUNT.incrementAndGet();
                ci.cancel();
            }
        }
    }
}
