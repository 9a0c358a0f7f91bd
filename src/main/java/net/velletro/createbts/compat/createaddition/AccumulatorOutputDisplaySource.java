package net.velletro.createbts.compat.createaddition;

import net.velletro.createbts.mixin.accessor.ForgeEnergyStorageAccessor;

/**
 * Display-link source for a modular accumulator: shows the output limit of its energy storage.
 */
public class AccumulatorOutputDisplaySource extends AccumulatorInputDisplaySource {

    @Override
    protected int getLimit(ForgeEnergyStorageAccessor storage) {
        return storage.createbts$getMaxExtract();
    }

    @Override
    protected String getTranslationKey() { return "accumulator_output"; }
}
