// Stand-in for Create Crafts & Additions' AlternatorBlockEntity: turns rotation into FE.
package com.mrh0.createaddition.blocks.alternator;

import com.mrh0.createaddition.energy.InternalEnergyStorage;

import net.minecraft.world.level.block.entity.BlockEntity;

public class AlternatorBlockEntity extends BlockEntity {

    private static final int FE_PER_RPM = 75;

    protected final InternalEnergyStorage energy;
    private final float speed;

    public AlternatorBlockEntity(InternalEnergyStorage energy, float speed) {
        this.energy = energy;
        this.speed = speed;
    }

    public float getSpeed() { return speed; }

    public static int getEnergyProductionRate(int rpm) { return Math.abs(rpm) * FE_PER_RPM; }
}
