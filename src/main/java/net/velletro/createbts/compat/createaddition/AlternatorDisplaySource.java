/*
 * Exposes an alternator's stored energy to a Create display link, reading the storage through the
 * AlternatorAccessor interface. The Mode value picked in the configuration widget chooses both the
 * number getProgress returns and how it is shown. Modes 0 and 1 yield a fill fraction drawn as a
 * bar or formatted by the parent class. Modes 2 to 4 yield raw energy amounts formatted with
 * DisplaySourceUtil.
 */
package net.velletro.createbts.compat.createaddition;

import com.mrh0.createaddition.blocks.alternator.AlternatorBlockEntity;
import com.mrh0.createaddition.energy.InternalEnergyStorage;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;
import com.simibubi.create.content.redstone.displayLink.source.PercentOrProgressBarDisplaySource;
import com.simibubi.create.foundation.gui.ModularGuiLineBuilder;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.velletro.createbts.compat.DisplaySourceUtil;
import net.velletro.createbts.mixin.accessor.AlternatorAccessor;

public class AlternatorDisplaySource extends PercentOrProgressBarDisplaySource {

    /**
     * Reads the Mode entry that the selector in initConfigurationWidgets stores in the link's
     * source config.
     */
    private int getMode(DisplayLinkContext context) {
        return context.sourceConfig().m_128451_("Mode");
    }

    @Override
    protected Float getProgress(DisplayLinkContext context) {
        BlockEntity be = context.getSourceBlockEntity();
        if (!(be instanceof AlternatorAccessor alt)) return null;
        InternalEnergyStorage energy = alt.createbts$getEnergy();
        if (energy == null) return null;
        float capacity = energy.getMaxEnergyStored();
        float stored   = energy.getEnergyStored();
        // A zero capacity returns 0 before the switch, so every mode shows 0 then and the fraction
        // never divides by zero.
        if (capacity == 0) return 0f;
        return switch (getMode(context)) {
            // Example: 5000 stored of 20000 gives 0.25 for both the bar and the percent mode.
            case 0, 1 -> stored / capacity;
            case 2    -> stored;
            case 3    -> capacity;
            // Mode 4 truncates the rotation speed to an int before asking AlternatorBlockEntity
            // for the matching production rate.
            case 4    -> (float) AlternatorBlockEntity.getEnergyProductionRate((int) ((AlternatorBlockEntity) be).getSpeed());
            default   -> 0f;
        };
    }

    @Override
    protected MutableComponent formatNumeric(DisplayLinkContext context, Float progress) {
        if (getMode(context) == 1) return super.formatNumeric(context, progress);
        // Modes other than 1 round the float to whole FE, so 1500.6 becomes 1501 and shows as 1.5K
        // fe.
        return DisplaySourceUtil.formatFE(Math.round(progress));
    }

    @Override
    protected boolean progressBarActive(DisplayLinkContext context) {
        return getMode(context) == 0;
    }

    @Override
    protected boolean allowsLabeling(DisplayLinkContext context) { return true; }

    @Override
    protected String getTranslationKey() { return "alternator"; }

    @Override
    public void initConfigurationWidgets(DisplayLinkContext context, ModularGuiLineBuilder builder, boolean isFirstLine) {
        super.initConfigurationWidgets(context, builder, isFirstLine);
        // The first line keeps only the parent's widgets; the Mode selector is added on later
        // lines.
        if (isFirstLine) return;
        // The order of these five options fixes the Mode numbers 0 to 4 that getProgress switches
        // on.
        builder.addSelectionScrollInput(0, 120,
                (si, l) -> si.forOptions(List.of(
                        Component.m_237115_("create_bts.display_source.alternator.progress_bar"),
                        Component.m_237115_("create_bts.display_source.alternator.percent"),
                        Component.m_237115_("create_bts.display_source.alternator.current"),
                        Component.m_237115_("create_bts.display_source.alternator.max"),
                        Component.m_237115_("create_bts.display_source.alternator.fe_per_tick")
                )).titled(Component.m_237115_("create_bts.display_source.alternator.display")),
                "Mode");
    }
}
