// Stand-in for Forge's ForgeRegistries; an unknown block id gives air, as in Forge.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

public class ForgeRegistries {
    public static final Block AIR = new Block();
    public static final Registry<Block> BLOCKS = new Registry<>(new ResourceLocation("minecraft", "block"), AIR);
    /**
     * Unknown ids give null here, where Forge gives air and the empty fluid.
     */
    public static final Registry<Item> ITEMS = new Registry<>(new ResourceLocation("minecraft", "item"), null);
    public static final Registry<Fluid> FLUIDS = new Registry<>(new ResourceLocation("minecraft", "fluid"), null);
}
