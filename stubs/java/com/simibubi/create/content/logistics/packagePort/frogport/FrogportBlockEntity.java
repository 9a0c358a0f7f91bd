// Stand-in for Create's FrogportBlockEntity.
package com.simibubi.create.content.logistics.packagePort.frogport;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Only the carried package is kept; Create's class holds far more port state.
 */
public class FrogportBlockEntity extends BlockEntity {
    public ItemStack animatedPackage;
}
