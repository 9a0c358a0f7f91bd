/*
 * Keeps Create's frogport visual from rendering a carried package whose item lacks a package or
 * rigging model. At the head of renderPackage it reads the block entity through the visual
 * accessor. When a model is missing it hides the shadowed rig and box instances, adds one to a
 * shared frogport counter and cancels the method.
 */
package net.velletro.createbts.mixin;

import com.simibubi.create.AllPartialModels;
import com.simibubi.create.content.logistics.packagePort.frogport.FrogportBlockEntity;
import com.simibubi.create.content.logistics.packagePort.frogport.FrogportVisual;

import dev.engine_room.flywheel.lib.instance.TransformedInstance;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.velletro.createbts.FlywheelCrashFix;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = FrogportVisual.class, remap = false)
public class FrogportVisualMixin {

    @Shadow private TransformedInstance rig;
    @Shadow private TransformedInstance box;

    @Inject(method = "renderPackage", at = @At("HEAD"), cancellable = true)
    private void createbts$guardRenderPackage(
            Vec3 diff, float scale, float itemDistance, CallbackInfo ci) {
        // The accessor interface is added to the visual at runtime, so this cast holds only once
        // the mixins are applied.
        FrogportBlockEntity fbe = (FrogportBlockEntity) ((AbstractBEVisualAccessorMixin) this).createbts$getBlockEntity();
        // With no animated package, or a scale below 0.45, the original method runs unchanged.
        // Otherwise the model check applies: a scale of 0.3 skips the check, while 0.5 goes
        // through it.
        if (fbe.animatedPackage == null || scale < 0.45f) return;
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(fbe.animatedPackage.m_41720_());
        if (key == null) return;
        if (AllPartialModels.PACKAGES.get(key) == null
                || AllPartialModels.PACKAGE_RIGGING.get(key) == null) {
            FlywheelCrashFix.FROGPORT_FIX_COUNT.incrementAndGet();
            // Hide the package instances before skipping the render
            rig.handle().setVisible(false);
            box.handle().setVisible(false);
            // Without the hiding above, cancelling would leave both instances as the last
            // completed render set them.
            ci.cancel();
        }
    }
}
