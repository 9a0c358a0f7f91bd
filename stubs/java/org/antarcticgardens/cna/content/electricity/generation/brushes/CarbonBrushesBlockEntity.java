// Stand-in for Create New Age's CarbonBrushesBlockEntity.
package org.antarcticgardens.cna.content.electricity.generation.brushes;

import net.minecraft.world.level.block.entity.BlockEntity;
import org.antarcticgardens.esl.energy.SimpleEnergyStorage;

public class CarbonBrushesBlockEntity extends BlockEntity {

    private final SimpleEnergyStorage storage;
    private final int lastOutput;

    public CarbonBrushesBlockEntity(SimpleEnergyStorage storage, int lastOutput) {
        this.storage = storage;
        this.lastOutput = lastOutput;
    }
}
