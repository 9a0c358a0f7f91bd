// Stand-in for Create Utilities' VoidTankTileEntity: its fluid is the network's shared tank.
package me.duquee.createutilities.blocks.voidtypes.tank;

import me.duquee.createutilities.CreateUtilities;
import me.duquee.createutilities.blocks.voidtypes.VoidLinkBehaviour;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.fluids.capability.templates.FluidTank;

public class VoidTankTileEntity extends BlockEntity {

    protected VoidLinkBehaviour link;

    public VoidTankTileEntity(VoidLinkBehaviour link) { this.link = link; }

    public FluidTank getFluidStorage() { return CreateUtilities.VOID_TANKS_DATA.computeStorageIfAbsent(link.getNetworkKey()); }
}
