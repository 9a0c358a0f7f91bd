// Stand-in for Create New Age's energy library SimpleEnergyStorage.
package org.antarcticgardens.esl.energy;

public class SimpleEnergyStorage {

    private final long capacity;
    private final long stored;

    public SimpleEnergyStorage(long capacity, long stored) {
        this.capacity = capacity;
        this.stored = Math.min(capacity, stored);
    }

    public long getCapacity() { return capacity; }

    public long getStoredEnergy() { return stored; }
}
