/*
 * Exposes the block entity held by a Flywheel block-entity visual, so other mixins can reach it
 * from a visual instance. remap is off because the target is a library class.
 */
package net.velletro.createbts.mixin;

import dev.engine_room.flywheel.lib.visual.AbstractBlockEntityVisual;

import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = AbstractBlockEntityVisual.class, remap = false)
public interface AbstractBEVisualAccessorMixin {

    @Accessor("blockEntity")
    BlockEntity createbts$getBlockEntity();
}
