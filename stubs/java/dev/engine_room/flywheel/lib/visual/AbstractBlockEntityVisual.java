// Stand-in for Flywheel's AbstractBlockEntityVisual.
package dev.engine_room.flywheel.lib.visual;

import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Only the block entity is kept; Flywheel's class also keeps its position and level.
 */
public abstract class AbstractBlockEntityVisual<T extends BlockEntity> {

    protected final T blockEntity;

    protected AbstractBlockEntityVisual(T blockEntity) { this.blockEntity = blockEntity; }
}
