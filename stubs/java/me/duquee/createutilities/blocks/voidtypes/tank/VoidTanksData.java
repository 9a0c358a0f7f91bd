// Stand-in for Create Utilities' saved void tank data: one shared tank per network key.
package me.duquee.createutilities.blocks.voidtypes.tank;

import java.util.HashMap;
import java.util.Map;

import me.duquee.createutilities.blocks.voidtypes.motor.VoidMotorNetworkHandler.NetworkKey;
import net.minecraftforge.fluids.capability.templates.FluidTank;

public class VoidTanksData {

    private static final int CAPACITY = 16000;

    private final Map<NetworkKey, FluidTank> storages = new HashMap<>();

    public FluidTank computeStorageIfAbsent(NetworkKey key) {
        return storages.computeIfAbsent(key, k -> new FluidTank(CAPACITY));
    }
}
