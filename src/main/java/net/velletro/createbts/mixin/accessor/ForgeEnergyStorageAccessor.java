/*
 * Lets code cast a Forge EnergyStorage to this interface and read the two transfer limits it was
 * built with.
 */
package net.velletro.createbts.mixin.accessor;

import net.minecraftforge.energy.EnergyStorage;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Accessor for Forge's EnergyStorage to read maxReceive/maxExtract.
 */
@Mixin(value = EnergyStorage.class, remap = false)
public interface ForgeEnergyStorageAccessor {
    /**
     * Reads the maxReceive field as set on that instance.
     */
    @Accessor("maxReceive")
    int createbts$getMaxReceive();

    @Accessor("maxExtract")
    int createbts$getMaxExtract();
}
