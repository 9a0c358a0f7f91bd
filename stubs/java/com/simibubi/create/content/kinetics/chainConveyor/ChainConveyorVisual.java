// Stand-in for Create's ChainConveyorVisual: one boxed, rigged instance pair per package on the chain.
package com.simibubi.create.content.kinetics.chainConveyor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.simibubi.create.AllPartialModels;

import dev.engine_room.flywheel.lib.instance.TransformedInstance;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ChainConveyorVisual {

    public final Map<ChainConveyorPackage, List<TransformedInstance>> boxes = new HashMap<>();

    /**
     * Only the two models are chosen here; Create's version also places and orients the instances
     * along the chain.
     */
    public void setupBoxVisual(ChainConveyorBlockEntity be, ChainConveyorPackage box, float partialTicks) {
        if (box.worldPosition == null || box.item == null || box.item.m_41619_()) return;
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(box.item.m_41720_());
        TransformedInstance body = new TransformedInstance(), rig = new TransformedInstance();
        body.setModel(AllPartialModels.PACKAGES.get(key));
        rig.setModel(AllPartialModels.PACKAGE_RIGGING.get(key));
        boxes.put(box, List.of(body, rig));
    }
}
