package net.velletro.createbts.compat.createaddition;

import com.mrh0.createaddition.blocks.modular_accumulator.ModularAccumulatorBlockEntity;
import com.mrh0.createaddition.energy.InternalEnergyStorage;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;
import com.simibubi.create.content.redstone.displayLink.source.PercentOrProgressBarDisplaySource;

import net.minecraft.network.chat.MutableComponent;
import net.velletro.createbts.compat.DisplaySourceUtil;
import net.velletro.createbts.mixin.accessor.ForgeEnergyStorageAccessor;

/**
 * Display-link source for a modular accumulator: shows the input limit of its energy storage.
 */
public class AccumulatorInputDisplaySource extends PercentOrProgressBarDisplaySource {

    /** The limit this source shows; the output source reads maxExtract instead. */
    protected int getLimit(ForgeEnergyStorageAccessor storage) {
        return storage.createbts$getMaxReceive();
    }

    /**
     * Null when the block entity is not an accumulator or has no energy storage.
     */
    @Override
    protected Float getProgress(DisplayLinkContext context) {
        if (!(context.getSourceBlockEntity() instanceof ModularAccumulatorBlockEntity acc)) return null;
        InternalEnergyStorage energy = acc.getEnergy();
        if (energy == null) return null;
        return (float) getLimit((ForgeEnergyStorageAccessor) energy);
    }

    @Override
    protected MutableComponent formatNumeric(DisplayLinkContext context, Float progress) {
        return DisplaySourceUtil.formatFE(Math.round(progress));
    }

    @Override
    protected boolean progressBarActive(DisplayLinkContext context) { return false; }

    @Override
    protected boolean allowsLabeling(DisplayLinkContext context) { return true; }

    @Override
    protected String getTranslationKey() { return "accumulator_input"; }
}
