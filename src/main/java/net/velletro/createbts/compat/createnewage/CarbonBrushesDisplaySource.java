/*
 * Feeds a Display Link from the carbon brushes block's energy storage, which it reads through an
 * accessor. A Mode value in the link's source config chooses progress bar, percent, stored energy,
 * capacity or last output. getProgress computes the number for that mode, formatNumeric chooses
 * percent or FE text, and progressBarActive turns the bar on only for mode 0. The config widget
 * writes Mode.
 */
package net.velletro.createbts.compat.createnewage;

import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;
import com.simibubi.create.content.redstone.displayLink.source.PercentOrProgressBarDisplaySource;
import com.simibubi.create.foundation.gui.ModularGuiLineBuilder;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.velletro.createbts.compat.DisplaySourceUtil;
import net.velletro.createbts.mixin.accessor.CarbonBrushesAccessor;

public class CarbonBrushesDisplaySource extends PercentOrProgressBarDisplaySource {

    private int getMode(DisplayLinkContext context) {
        // Mode is read again from the source config on each call, so every override follows the
        // current selection.
        return context.sourceConfig().m_128451_("Mode");
    }

    @Override
    protected Float getProgress(DisplayLinkContext context) {
        BlockEntity be = context.getSourceBlockEntity();
        if (be instanceof CarbonBrushesAccessor accessor) {
            var storage = accessor.createbts$getStorage();
            // Missing storage gives null, the same result as a block entity without the accessor.
            if (storage == null) return null;
            long capacity = storage.getCapacity();
            long stored = storage.getStoredEnergy();
            // Guards the division below; zero capacity yields 0 in every mode, including stored
            // and output.
            if (capacity == 0) return 0f;
            // Modes: 0 progress bar, 1 percent, 2 stored, 3 capacity, 4 output per tick
            return switch (getMode(context)) {
                // Bar and percent share the ratio, for example 2500 of 10000 stored gives 0.25.
                case 0, 1 -> (float) stored / capacity;
                // Raw FE amounts travel as floats and are rounded back to whole numbers in
                // formatNumeric.
                case 2 -> (float) stored;
                case 3 -> (float) capacity;
                case 4 -> (float) accessor.createbts$getLastOutput();
                default -> 0f;
            };
        }
        return null;
    }

    @Override
    protected MutableComponent formatNumeric(DisplayLinkContext context, Float progress) {
        // Mode 1 uses the superclass percent text; every other mode treats progress as an FE
        // count, so 2500.4 becomes 2500.
        if (getMode(context) == 1) return super.formatNumeric(context, progress);
        return DisplaySourceUtil.formatFE(Math.round(progress));
    }

    @Override
    protected boolean progressBarActive(DisplayLinkContext context) {
        return getMode(context) == 0;
    }

    @Override
    protected boolean allowsLabeling(DisplayLinkContext context) {
        return true;
    }

    @Override
    protected String getTranslationKey() {
        return "carbon_brushes";
    }

    @Override
    public void initConfigurationWidgets(DisplayLinkContext context, ModularGuiLineBuilder builder, boolean isFirstLine) {
        super.initConfigurationWidgets(context, builder, isFirstLine);
        // The first line keeps only the superclass widgets, and the mode selector appears on the
        // other lines.
        if (isFirstLine) return;
        // The option order gives indices 0 to 4, which match the switch cases in getProgress and
        // are stored under the Mode key that getMode reads.
        builder.addSelectionScrollInput(0, 120,
                (si, l) -> si.forOptions(List.of(
                        Component.m_237115_("create_bts.display_source.carbon_brushes.progress_bar"),
                        Component.m_237115_("create_bts.display_source.carbon_brushes.percent"),
                        Component.m_237115_("create_bts.display_source.carbon_brushes.current"),
                        Component.m_237115_("create_bts.display_source.carbon_brushes.max"),
                        Component.m_237115_("create_bts.display_source.carbon_brushes.fe_per_tick")
                )).titled(Component.m_237115_("create_bts.display_source.carbon_brushes.display")),
                "Mode"
        );
    }
}
