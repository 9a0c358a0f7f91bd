// Stand-in for Create's ChainConveyorBlockEntity.
package com.simibubi.create.content.kinetics.chainConveyor;

import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Empty here; Create's class holds the chain connections and packages.
 */
public class ChainConveyorBlockEntity extends BlockEntity {}
