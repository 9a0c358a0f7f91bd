// Stand-in for Create Crafts & Additions' ModularAccumulatorBlockEntity.
package com.mrh0.createaddition.blocks.modular_accumulator;

import com.mrh0.createaddition.energy.InternalEnergyStorage;

import net.minecraft.world.level.block.entity.BlockEntity;

public class ModularAccumulatorBlockEntity extends BlockEntity {

    private final InternalEnergyStorage energy;

    public ModularAccumulatorBlockEntity(InternalEnergyStorage energy) { this.energy = energy; }

    public InternalEnergyStorage getEnergy() { return energy; }
}
