/*
 * Builds the item storage that Create carries on a moving contraption from a trash can block
 * entity. The supertype gets the storage's codec, and mount wraps the item handler reached through
 * TrashCanAccessor.
 */
package net.velletro.createbts.compat.trashcans;

import com.simibubi.create.api.contraption.storage.item.MountedItemStorageType;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.IItemHandler;
import net.velletro.createbts.mixin.accessor.TrashCanAccessor;

public class TrashCanItemMountedStorageType extends MountedItemStorageType<TrashCanItemMountedStorage> {

    public TrashCanItemMountedStorageType() {
        super(TrashCanItemMountedStorage.CODEC);
    }

    @Override
    public TrashCanItemMountedStorage mount(Level level, BlockState state, BlockPos pos, BlockEntity be) {
        if (be instanceof TrashCanAccessor acc) {
            IItemHandler handler = acc.createbts$getItemHandler();
            // A null handler and a block entity without the accessor both yield null instead of a
            // storage.
            if (handler == null) return null;
            return new TrashCanItemMountedStorage(this, handler);
        }
        return null;
    }
}
