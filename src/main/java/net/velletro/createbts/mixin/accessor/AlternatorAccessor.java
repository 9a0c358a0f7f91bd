package net.velletro.createbts.mixin.accessor;

import com.mrh0.createaddition.energy.InternalEnergyStorage;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Accessor for AlternatorBlockEntity to access the internal energy storage.
 */
@Mixin(targets = "com.mrh0.createaddition.blocks.alternator.AlternatorBlockEntity", remap = false)
public interface AlternatorAccessor {
    /**
     * The name must match the target's field exactly; remap is off, so no mapping translates it.
     */
    @Accessor("energy")
    InternalEnergyStorage createbts$getEnergy();
}
