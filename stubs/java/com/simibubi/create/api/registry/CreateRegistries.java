// Stand-in for Create's CreateRegistries: the registries' keys.
package com.simibubi.create.api.registry;

import com.simibubi.create.api.behaviour.display.DisplaySource;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class CreateRegistries {
    public static final ResourceKey<Registry<DisplaySource>> DISPLAY_SOURCE =
            CreateBuiltInRegistries.DISPLAY_SOURCE.m_123023_();
}
