// Stand-in for Ender Storage's EnderLiquidStorage: a frequency's shared tank.
package codechicken.enderstorage.storage;

import codechicken.enderstorage.api.StorageType;
import net.minecraftforge.fluids.capability.templates.FluidTank;

public class EnderLiquidStorage extends FluidTank {

    public static final StorageType<EnderLiquidStorage> TYPE = new StorageType<>("liquid", EnderLiquidStorage::new);

    public EnderLiquidStorage() { super(16000); }
}
