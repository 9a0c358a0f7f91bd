// Stand-in for Create's CreateCodecs: a fluid stack saved as its fluid id and amount.
package com.simibubi.create.foundation.utility;

import com.mojang.serialization.Codec;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;

public class CreateCodecs {
    public static final Codec<FluidStack> FLUID_STACK_CODEC = Codec.of(stack -> {
        CompoundTag tag = new CompoundTag();
        if (!stack.isEmpty()) {
            tag.put("FluidName", ForgeRegistries.FLUIDS.getKey(stack.getFluid()));
            tag.put("Amount", stack.getAmount());
        }
        return tag;
    }, data -> {
        CompoundTag tag = (CompoundTag) data;
        if (tag.get("FluidName") == null) return FluidStack.EMPTY;
        return new FluidStack(ForgeRegistries.FLUIDS.getValue((ResourceLocation) tag.get("FluidName")), tag.m_128451_("Amount"));
    });
}
