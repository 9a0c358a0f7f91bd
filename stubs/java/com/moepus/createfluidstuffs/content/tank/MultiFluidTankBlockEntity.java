// Stand-in for Create Fluid Stuffs' MultiFluidTankBlockEntity.
package com.moepus.createfluidstuffs.content.tank;

import com.moepus.createfluidstuffs.foundation.fluid.SmartMultiFluidTank;

import net.minecraft.world.level.block.entity.BlockEntity;

public class MultiFluidTankBlockEntity extends BlockEntity {

    protected SmartMultiFluidTank tankInventory;
    private final boolean controller;

    public MultiFluidTankBlockEntity(SmartMultiFluidTank tankInventory, boolean controller) {
        this.tankInventory = tankInventory;
        this.controller = controller;
    }

    public boolean isController() { return controller; }
}
