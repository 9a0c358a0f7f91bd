/*
 * Reads the trash can block entity's item and fluid handler fields, so callers can reach both
 * handlers by casting that block entity to this interface.
 */
package net.velletro.createbts.mixin.accessor;

import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.IItemHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Accessor interface for TrashCanBlockEntity's item and fluid handler fields.
 */
@Mixin(targets = "com.supermartijn642.trashcans.TrashCanBlockEntity", remap = false)
public interface TrashCanAccessor {
    @Accessor("ITEM_HANDLER")
    IItemHandler createbts$getItemHandler();

    /**
     * Field names are matched exactly as written, because remap is false.
     */
    @Accessor("FLUID_HANDLER")
    IFluidHandler createbts$getFluidHandler();
}
