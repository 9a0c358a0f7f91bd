/*
 * Exposes the carbon brushes block entity's stored energy and last output value to code that casts
 * that block entity to this interface.
 */
package net.velletro.createbts.mixin.accessor;

import org.antarcticgardens.esl.energy.SimpleEnergyStorage;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(targets = "org.antarcticgardens.cna.content.electricity.generation.brushes.CarbonBrushesBlockEntity", remap = false)
public interface CarbonBrushesAccessor {
    @Accessor("storage")
    SimpleEnergyStorage createbts$getStorage();

    /**
     * Returns the raw int held in lastOutput.
     */
    @Accessor("lastOutput")
    int createbts$getLastOutput();
}
