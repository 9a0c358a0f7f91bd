// Stand-in for Ender Storage's TileEnderTank.
package codechicken.enderstorage.tile;

import codechicken.enderstorage.api.Frequency;
import net.minecraft.world.level.block.entity.BlockEntity;

public class TileEnderTank extends BlockEntity {

    private final Frequency frequency;

    public TileEnderTank(Frequency frequency) { this.frequency = frequency; }

    public Frequency getFrequency() { return frequency; }
}
