// Stand-in for Forge's EnergyStorage: capacity, transfer limits and energy as fields.
package net.minecraftforge.energy;

public class EnergyStorage {

    protected int energy;
    protected int capacity;
    /**
     * Lacks Forge's receiveEnergy and extractEnergy, so these limits go unread here.
     */
    protected int maxReceive;
    protected int maxExtract;

    public EnergyStorage(int capacity, int maxReceive, int maxExtract, int energy) {
        this.capacity = capacity;
        this.maxReceive = maxReceive;
        this.maxExtract = maxExtract;
        this.energy = Math.max(0, Math.min(capacity, energy));
    }

    public int getEnergyStored() { return energy; }

    public int getMaxEnergyStored() { return capacity; }
}
