// Stand-in for Create's PercentOrProgressBarDisplaySource: a bar or a number from the source's progress.
package com.simibubi.create.content.redstone.displayLink.source;

import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public abstract class PercentOrProgressBarDisplaySource extends DisplaySource {

    private static final int BAR_LENGTH = 10;

    protected abstract Float getProgress(DisplayLinkContext context);

    protected abstract boolean progressBarActive(DisplayLinkContext context);

    protected MutableComponent formatNumeric(DisplayLinkContext context, Float progress) {
        return Component.m_237113_(Math.round(progress * 100) + "%");
    }

    @Override
    public MutableComponent provideLine(DisplayLinkContext context) {
        Float progress = getProgress(context);
        if (progress == null) return Component.m_237113_("");
        if (!progressBarActive(context)) return formatNumeric(context, progress);
        int filled = Math.round(Math.max(0, Math.min(1, progress)) * BAR_LENGTH);
        return Component.m_237113_("\u2588".repeat(filled) + "\u2592".repeat(BAR_LENGTH - filled));
    }
}
