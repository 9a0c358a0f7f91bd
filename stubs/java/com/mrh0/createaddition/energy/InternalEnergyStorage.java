// Stand-in for Create Crafts & Additions' InternalEnergyStorage.
package com.mrh0.createaddition.energy;

import net.minecraftforge.energy.EnergyStorage;

public class InternalEnergyStorage extends EnergyStorage {
    public InternalEnergyStorage(int capacity, int maxReceive, int maxExtract, int energy) {
        super(capacity, maxReceive, maxExtract, energy);
    }
}
