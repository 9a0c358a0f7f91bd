/*
 * Makes the drill drain replacement in the drill_drain addon read a single fixed density for every
 * fluid. The redirect swaps the density lookup inside getFluidFromFluidBlock, so the rest of that
 * method sees 1000 whatever the fluid type, block state or position.
 */
package net.velletro.createbts.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.fluids.FluidType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(targets = "com.cake.drill_drain.content.replacements.DrillMovementBehaviourReplacement",
        remap = false)
public class DrillDrainDensityMixin {

    /**
     * The target names the exact getDensity overload taking a state, level and position; calls to
     * other overloads in the method keep their real values.
     */
    @Redirect(
        method = "getFluidFromFluidBlock",
        at = @At(value = "INVOKE",
                 target = "Lnet/minecraftforge/fluids/FluidType;getDensity(Lnet/minecraft/world/level/material/FluidState;Lnet/minecraft/world/level/BlockAndTintGetter;Lnet/minecraft/core/BlockPos;)I")
    )
    private int createbts$normalizeDrainDensity(FluidType type,
                                                FluidState state,
                                                BlockAndTintGetter level,
                                                BlockPos pos) {
        // Normalise every fluid to density=1000 so all fluids have equal weight.
        return 1000;
    }
}
