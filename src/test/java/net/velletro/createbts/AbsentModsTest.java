/*
 * Starts a dedicated server without the createaddition and trashcans mods and checks that their
 * blocks get no display source and no mounted storage, and that their compat holders stay empty.
 * It also checks that compat for mods that are present still binds, so a missing mod is skipped
 * without stopping the load.
 */
package net.velletro.createbts;

import static org.junit.jupiter.api.Assertions.*;

import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.api.contraption.storage.fluid.MountedFluidStorageType;
import com.simibubi.create.api.contraption.storage.item.MountedItemStorageType;
import java.util.Set;
import launcher.Launcher;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;
import net.velletro.createbts.compat.createaddition.CACompat;
import net.velletro.createbts.compat.trashcans.TrashCansCompat;
import org.junit.jupiter.api.Test;

/** A start without Create Crafts & Additions and Trash Cans. */
class AbsentModsTest {

    @Test
    void absentCompatModsGetNothingRegisteredOrBoundAndTheLoadCompletes() {
        // The set names only the four other compat mods.
        Launcher.start(Dist.DEDICATED_SERVER, Set.of("create_new_age", "createfluidstuffs", "createutilities", "enderstorage"));
        // Both ids are unregistered, so they resolve to the same fallback block; assertSame proves
        // neither was registered, and that block is the key for the lookups below.
        Block air = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("trashcans", "item_trash_can"));
        assertSame(air, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("createaddition", "alternator")));
        assertTrue(DisplaySource.BY_BLOCK.get(air).isEmpty());
        assertNull(MountedItemStorageType.REGISTRY.get(air));
        assertNull(MountedFluidStorageType.REGISTRY.get(air));
        // Each holder throws NullPointerException on get, which shows it was never filled.
        assertThrows(NullPointerException.class, CACompat.ALTERNATOR::get);
        assertThrows(NullPointerException.class, TrashCansCompat.ITEM_TRASH::get);

        // One source on the brushes and a mounted fluid type on the ender tank show that the
        // present mods are still served.
        Block brushes = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("create_new_age", "carbon_brushes"));
        assertEquals(1, DisplaySource.BY_BLOCK.get(brushes).size());
        Block tank = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("enderstorage", "ender_tank"));
        assertNotNull(MountedFluidStorageType.REGISTRY.get(tank));
    }
}
