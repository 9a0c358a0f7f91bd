// Stand-in for Create's CreateBuiltInRegistries.
package com.simibubi.create.api.registry;

import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.api.contraption.storage.fluid.MountedFluidStorageType;
import com.simibubi.create.api.contraption.storage.item.MountedItemStorageType;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class CreateBuiltInRegistries {
    public static final Registry<DisplaySource> DISPLAY_SOURCE =
            new Registry<>(new ResourceLocation("create", "display_source"), null);
    public static final Registry<MountedItemStorageType<?>> MOUNTED_ITEM_STORAGE_TYPE =
            new Registry<>(new ResourceLocation("create", "mounted_item_storage_type"), null);
    public static final Registry<MountedFluidStorageType<?>> MOUNTED_FLUID_STORAGE_TYPE =
            new Registry<>(new ResourceLocation("create", "mounted_fluid_storage_type"), null);
}
