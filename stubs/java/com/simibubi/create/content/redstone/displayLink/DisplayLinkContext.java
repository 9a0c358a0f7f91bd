// Stand-in for Create's DisplayLinkContext: the linked block entity and the source's settings.
package com.simibubi.create.content.redstone.displayLink;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;

public class DisplayLinkContext {

    private final BlockEntity source;
    private final CompoundTag sourceConfig;

    public DisplayLinkContext(BlockEntity source, CompoundTag sourceConfig) {
        this.source = source;
        this.sourceConfig = sourceConfig;
    }

    public BlockEntity getSourceBlockEntity() { return source; }

    public CompoundTag sourceConfig() { return sourceConfig; }
}
