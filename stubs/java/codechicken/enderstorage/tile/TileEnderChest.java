// Stand-in for Ender Storage's TileEnderChest.
package codechicken.enderstorage.tile;

import codechicken.enderstorage.api.Frequency;
import net.minecraft.world.level.block.entity.BlockEntity;

public class TileEnderChest extends BlockEntity {

    private final Frequency frequency;

    public TileEnderChest(Frequency frequency) { this.frequency = frequency; }

    public Frequency getFrequency() { return frequency; }
}
