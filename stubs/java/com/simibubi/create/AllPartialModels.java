// Stand-in for Create's AllPartialModels: package and rigging models by package item id.
package com.simibubi.create;

import java.util.HashMap;
import java.util.Map;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import net.minecraft.resources.ResourceLocation;

public class AllPartialModels {
    public static final Map<ResourceLocation, PartialModel> PACKAGES = new HashMap<>();
    public static final Map<ResourceLocation, PartialModel> PACKAGE_RIGGING = new HashMap<>();
}
