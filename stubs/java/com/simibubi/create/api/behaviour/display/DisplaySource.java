// Stand-in for Create's DisplaySource: gives a display link its line of text.
package com.simibubi.create.api.behaviour.display;

import com.simibubi.create.api.registry.CreateBuiltInRegistries;
import com.simibubi.create.api.registry.SimpleRegistry;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;
import com.simibubi.create.foundation.gui.ModularGuiLineBuilder;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.level.block.Block;

public abstract class DisplaySource {

    public static final SimpleRegistry.Multi<Block, DisplaySource> BY_BLOCK = new SimpleRegistry.Multi<>();

    public abstract MutableComponent provideLine(DisplayLinkContext context);

    protected abstract String getTranslationKey();

    protected boolean allowsLabeling(DisplayLinkContext context) { return false; }

    public MutableComponent getName() {
        String namespace = CreateBuiltInRegistries.DISPLAY_SOURCE.getKey(this).namespace();
        return Component.m_237115_(namespace + ".display_source." + getTranslationKey());
    }

    public void initConfigurationWidgets(DisplayLinkContext context, ModularGuiLineBuilder builder, boolean isFirstLine) {}
}
