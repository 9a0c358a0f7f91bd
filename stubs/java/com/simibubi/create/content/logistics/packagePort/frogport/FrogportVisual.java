// Stand-in for Create's FrogportVisual: shows the package the frog carries, boxed and rigged.
package com.simibubi.create.content.logistics.packagePort.frogport;

import com.simibubi.create.AllPartialModels;

import dev.engine_room.flywheel.lib.instance.TransformedInstance;
import dev.engine_room.flywheel.lib.visual.AbstractBlockEntityVisual;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class FrogportVisual extends AbstractBlockEntityVisual<FrogportBlockEntity> {

    private TransformedInstance rig;
    private TransformedInstance box;

    public FrogportVisual(FrogportBlockEntity blockEntity, TransformedInstance rig, TransformedInstance box) {
        super(blockEntity);
        this.rig = rig;
        this.box = box;
    }

    /**
     * The diff and itemDistance arguments are ignored here, and so is scale beyond the visibility
     * threshold; Create's version uses them to position and size the package.
     */
    public void renderPackage(Vec3 diff, float scale, float itemDistance) {
        ItemStack item = blockEntity.animatedPackage;
        boolean shown = item != null && !item.m_41619_() && scale >= 0.45f;
        if (shown) {
            ResourceLocation key = ForgeRegistries.ITEMS.getKey(item.m_41720_());
            box.setModel(AllPartialModels.PACKAGES.get(key));
            rig.setModel(AllPartialModels.PACKAGE_RIGGING.get(key));
        }
        box.handle().setVisible(shown);
        rig.handle().setVisible(shown);
    }
}
