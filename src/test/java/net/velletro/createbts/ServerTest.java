/*
 * Starts a dedicated server with all compat mods and checks each server-side job. These are the
 * registration and block binding of the display sources and mounted storages, the reporting tick
 * handler, the energy display sources and their number format, the mounted fluid and item storages
 * and how they survive a contraption save, and the recipe lookup guards. Helpers build block
 * states from registry ids, render a source line under a chosen mode, mount a block entity into a
 * fresh contraption and round-trip a contraption through write, copy and read.
 */
package net.velletro.createbts;

import static org.junit.jupiter.api.Assertions.*;

import codechicken.enderstorage.api.Frequency;
import codechicken.enderstorage.manager.EnderStorageManager;
import codechicken.enderstorage.storage.EnderItemStorage;
import codechicken.enderstorage.storage.EnderLiquidStorage;
import codechicken.enderstorage.tile.TileEnderChest;
import codechicken.enderstorage.tile.TileEnderTank;
import com.cake.drill_drain.content.replacements.DrillMovementBehaviourReplacement;
import com.moepus.createfluidstuffs.content.tank.MultiFluidTankBlockEntity;
import com.moepus.createfluidstuffs.foundation.fluid.SmartMultiFluidTank;
import com.mrh0.createaddition.blocks.alternator.AlternatorBlockEntity;
import com.mrh0.createaddition.blocks.liquid_blaze_burner.LiquidBlazeBurnerBlockEntity;
import com.mrh0.createaddition.blocks.modular_accumulator.ModularAccumulatorBlockEntity;
import com.mrh0.createaddition.energy.InternalEnergyStorage;
import com.recipeessentials.recipecache.CachedRecipeList;
import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.api.contraption.storage.SyncedMountedStorage;
import com.simibubi.create.api.contraption.storage.fluid.MountedFluidStorage;
import com.simibubi.create.api.registry.CreateBuiltInRegistries;
import com.simibubi.create.content.contraptions.Contraption;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;
import com.simibubi.create.foundation.gui.ModularGuiLineBuilder;
import com.supermartijn642.trashcans.TrashCanBlockEntity;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Optional;
import launcher.Launcher;
import me.duquee.createutilities.CreateUtilities;
import me.duquee.createutilities.blocks.voidtypes.VoidLinkBehaviour;
import me.duquee.createutilities.blocks.voidtypes.motor.VoidMotorNetworkHandler.NetworkKey;
import me.duquee.createutilities.blocks.voidtypes.tank.VoidTankTileEntity;
import me.duquee.createutilities.blocks.voidtypes.tank.VoidTanksData;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;
import net.minecraftforge.items.wrapper.InvWrapper;
import net.minecraftforge.registries.ForgeRegistries;
import net.velletro.createbts.compat.DisplaySourceUtil;
import org.antarcticgardens.cna.content.electricity.generation.brushes.CarbonBrushesBlockEntity;
import org.antarcticgardens.esl.energy.SimpleEnergyStorage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The jobs of a dedicated server with all six compat mods, on the mod as the launcher starts it. */
class ServerTest {

    static final Level LEVEL = new Level();
    static final BlockPos POS = new BlockPos(1, 2, 3);
    /**
     * COBBLE is the only item the trash can filter below accepts.
     */
    static final Item COBBLE = new Item();

    @BeforeAll
    static void start() {
        Launcher.start(Dist.DEDICATED_SERVER, Launcher.ALL_MODS);
    }

    static BlockState block(String mod, String id) {
        return new BlockState(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(mod, id)));
    }

    static List<DisplaySource> sources(String mod, String id) {
        return DisplaySource.BY_BLOCK.get(block(mod, id).block());
    }

    /**
     * Renders one line with the config's Mode set and returns its text; an empty string means the
     * source gave nothing for that block entity.
     */
    static String line(DisplaySource source, BlockEntity be, int mode) {
        CompoundTag config = new CompoundTag();
        config.put("Mode", mode);
        return source.provideLine(new DisplayLinkContext(be, config)).getString();
    }

    static Contraption mount(BlockState state, BlockEntity be) {
        Contraption contraption = new Contraption();
        contraption.addBlock(LEVEL, POS, state, be);
        return contraption;
    }

    /**
     * The tag is written, copied and read back, so the reloaded contraption holds only what each
     * storage saved.
     */
    static Contraption reload(Contraption contraption) {
        Contraption reloaded = new Contraption();
        reloaded.read(contraption.write().copy());
        return reloaded;
    }

    static FluidStack water(int amount) {
        return new FluidStack(Fluids.WATER, amount);
    }

    /**
     * Sets the handler's private static lastReportMs to 0 by reflection, so its next END tick
     * counts as past the interval; getDeclaredField throws if a handler lacks that field.
     */
    static void runOutReportClock(Class<?> handler) throws Exception {
        Field last = handler.getDeclaredField("lastReportMs");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    @Test
    void startRegistersEveryCompatEntryAndBindsItToItsBlock() {
        for (String id : List.of("alternator", "accumulator_input", "accumulator_output", "carbon_brushes")) {
            DisplaySource source = CreateBuiltInRegistries.DISPLAY_SOURCE.getValue(new ResourceLocation("create_bts", id));
            // A name equal to the raw translation key would mean the entry has no translation.
            assertNotEquals("create_bts.display_source." + id, source.getName().getString());
        }
        // The accumulator carries both the input and the output source; the accumulator test reads
        // them by index 0 and 1.
        assertEquals(2, sources("createaddition", "modular_accumulator").size());
        assertEquals(1, sources("create_new_age", "carbon_brushes").size());
        // Two mounted item types and four mounted fluid types must exist under create_bts.
        for (String id : List.of("ender_chest", "trash_item"))
            assertNotNull(CreateBuiltInRegistries.MOUNTED_ITEM_STORAGE_TYPE.getValue(new ResourceLocation("create_bts", id)));
        for (String id : List.of("multi_fluid_tank", "cu_void_tank", "ender_tank", "trash_fluid"))
            assertNotNull(CreateBuiltInRegistries.MOUNTED_FLUID_STORAGE_TYPE.getValue(new ResourceLocation("create_bts", id)));
    }

    @Test
    void serverReportResetsOnlyTheBlazeBurnerCounterOnEndTicks() throws Exception {
        FlywheelCrashFix.BLAZE_BURNER_FIX_COUNT.set(3);
        FlywheelCrashFix.FROGPORT_FIX_COUNT.set(2);
        runOutReportClock(ServerTickHandler.class);
        // START leaves the counter at 3.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        assertEquals(3, FlywheelCrashFix.BLAZE_BURNER_FIX_COUNT.get());
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        // The server report zeroes only the blaze burner counter; the frogport counter is reset by
        // the client report, so it stays 2.
        assertEquals(0, FlywheelCrashFix.BLAZE_BURNER_FIX_COUNT.get());
        assertEquals(2, FlywheelCrashFix.FROGPORT_FIX_COUNT.get());
        // The report just made restarted the clock, so an END tick right after it leaves the new 5
        // in place.
        FlywheelCrashFix.BLAZE_BURNER_FIX_COUNT.set(5);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        assertEquals(5, FlywheelCrashFix.BLAZE_BURNER_FIX_COUNT.get(), "the next report waits five minutes");
    }

    @Test
    void alternatorSourceShowsEachModeAndTheWidgetPicksIt() {
        DisplaySource source = sources("createaddition", "alternator").get(0);
        // The storage holds 250 of 1000, or 25%.
        var alternator = new AlternatorBlockEntity(new InternalEnergyStorage(1000, 0, 0, 250), 64.9f);
        // The 25% fill across ten cells gives three full cells and seven shaded ones.
        assertEquals("\u2588".repeat(3) + "\u2592".repeat(7), line(source, alternator, 0));
        assertEquals("25%", line(source, alternator, 1));
        // Mode 2 shows the stored energy, mode 3 the capacity, and mode 4 the production rate.
        assertEquals("250 fe", line(source, alternator, 2));
        assertEquals("1.0K fe", line(source, alternator, 3));
        // The expected rate is computed at speed 64 though the block entity got 64.9, so the
        // fraction does not change the shown text.
        assertEquals(DisplaySourceUtil.formatFE(AlternatorBlockEntity.getEnergyProductionRate(64)).getString(),
                line(source, alternator, 4));
        // An empty zero-capacity storage shows 0 fe in mode 4 even at speed 64.
        assertEquals("0 fe", line(source, new AlternatorBlockEntity(new InternalEnergyStorage(0, 0, 0, 0), 64), 4));
        // A block entity of another kind yields an empty line.
        assertEquals("", line(source, new BlockEntity(), 2));

        CompoundTag config = new CompoundTag();
        DisplayLinkContext context = new DisplayLinkContext(alternator, config);
        // Both builders share one config, so a choice made in a widget reaches the context's
        // config.
        ModularGuiLineBuilder first = new ModularGuiLineBuilder(config), second = new ModularGuiLineBuilder(config);
        source.initConfigurationWidgets(context, first, true);
        source.initConfigurationWidgets(context, second, false);
        // The call with true adds no input; the call with false adds the mode selector, whose
        // fifth option is FE per Tick.
        assertTrue(first.inputs.isEmpty());
        assertEquals("FE per Tick", second.inputs.get(0).getOptions().get(4).getString());
        // Picking option 3 switches the shared config to capacity, so the next line reads 1.0K fe.
        second.inputs.get(0).setState(3);
        assertEquals("1.0K fe", source.provideLine(context).getString());
    }

    @Test
    void accumulatorSourcesShowTheInputAndOutputLimits() {
        List<DisplaySource> sources = sources("createaddition", "modular_accumulator");
        // The receive limit is 1500 and the extract limit 2,500,000, so the input source reads
        // 1.5K and the output 2.5M.
        var accumulator = new ModularAccumulatorBlockEntity(new InternalEnergyStorage(5_000_000, 1500, 2_500_000, 0));
        // Mode 0 would select the bar, but these sources disable it and show the number.
        assertEquals("1.5K fe", line(sources.get(0), accumulator, 0));
        assertEquals("2.5M fe", line(sources.get(1), accumulator, 0));
        // A null storage makes getProgress return null, which gives an empty line.
        assertEquals("", line(sources.get(0), new ModularAccumulatorBlockEntity(null), 0));
    }

    @Test
    void carbonBrushesSourceReadsTheStorageAndLastOutput() {
        DisplaySource source = sources("create_new_age", "carbon_brushes").get(0);
        // The storage holds 250 of 1000, and the last output is 12,345, shown as 12.3K.
        var brushes = new CarbonBrushesBlockEntity(new SimpleEnergyStorage(1000, 250), 12_345);
        assertEquals("25%", line(source, brushes, 1));
        assertEquals("250 fe", line(source, brushes, 2));
        assertEquals("12.3K fe", line(source, brushes, 4));
        // A zero-capacity storage shows 0 fe in mode 4, even with a last output of 9.
        assertEquals("0 fe", line(source, new CarbonBrushesBlockEntity(new SimpleEnergyStorage(0, 0), 9), 4));
        // An alternator is not a carbon brushes entity, so the line is empty.
        assertEquals("", line(source, new AlternatorBlockEntity(null, 0), 2));
    }

    @Test
    void formatFeRoundsToOneDecimalInItsBand() {
        // Values below 1000 stay plain, and so does -5000, since a negative value is not banded.
        assertEquals("999 fe", DisplaySourceUtil.formatFE(999).getString());
        assertEquals("-5000 fe", DisplaySourceUtil.formatFE(-5000).getString());
        // 1250 rounds half up to 1.3K; 1,950,000,000 rounds to 2.0G.
        assertEquals("1.3K fe", DisplaySourceUtil.formatFE(1250).getString());
        assertEquals("1.3M fe", DisplaySourceUtil.formatFE(1_250_000).getString());
        assertEquals("2.0G fe", DisplaySourceUtil.formatFE(1_950_000_000).getString());
    }

    @Test
    void multiFluidTankMountsOnlyTheControllerAndKeepsItsFluidsThroughASave() {
        BlockState state = block("createfluidstuffs", "multi_fluid_tank");
        SmartMultiFluidTank placed = new SmartMultiFluidTank(1000, 2, f -> {});
        placed.fill(water(400), FluidAction.EXECUTE);
        // A tank that is not the controller gets no mounted storage.
        assertNull(mount(state, new MultiFluidTankBlockEntity(placed, false)).getFluidStorage(POS));

        Contraption contraption = mount(state, new MultiFluidTankBlockEntity(placed, true));
        MountedFluidStorage storage = contraption.getFluidStorage(POS);
        assertFalse(((SyncedMountedStorage) storage).isDirty());
        // The 300 lava goes into the second slot beside the 400 water, and the fill marks the
        // storage dirty until markClean.
        assertEquals(300, storage.fill(new FluidStack(Fluids.LAVA, 300), FluidAction.EXECUTE));
        assertTrue(((SyncedMountedStorage) storage).isDirty());
        ((SyncedMountedStorage) storage).markClean();
        assertFalse(((SyncedMountedStorage) storage).isDirty());

        Contraption reloaded = reload(contraption);
        SmartMultiFluidTank target = new SmartMultiFluidTank(1000, 2, f -> {});
        // Unmounting the reloaded contraption writes both fluids into a fresh controller tank.
        reloaded.unmount(LEVEL, POS, state, new MultiFluidTankBlockEntity(target, true));
        assertEquals(400, target.getFluidInTank(0).getAmount());
        assertSame(Fluids.LAVA, target.getFluidInTank(1).getFluid());
        // The second slot of the placed tank stays empty, so mounting copied the tank and did not
        // share it.
        assertEquals(0, placed.getFluidInTank(1).getAmount(), "the placed tank was copied, not shared");
    }

    @Test
    void voidTankFillsTheNetworksSharedTankAndSavesOnlyTheKey() {
        BlockState state = block("createutilities", "void_tank");
        NetworkKey key = new NetworkKey("steve", "red");
        // A void tank with no link behaviour is not mounted.
        assertNull(mount(state, new VoidTankTileEntity(null)).getFluidStorage(POS));
        Contraption contraption = mount(state, new VoidTankTileEntity(new VoidLinkBehaviour(key)));
        MountedFluidStorage storage = contraption.getFluidStorage(POS);
        // Before the shared tank data exists, a fill throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> storage.fill(water(1), FluidAction.EXECUTE));

        CreateUtilities.VOID_TANKS_DATA = new VoidTanksData();
        assertEquals(1000, storage.fill(water(1000), FluidAction.EXECUTE));
        VoidTankTileEntity placed = new VoidTankTileEntity(new VoidLinkBehaviour(key));
        // A placed tank on the same key sees the 1000 through the shared tank.
        assertEquals(1000, placed.getFluidStorage().getFluid().getAmount());
        // After a reload, draining 500 empties the same shared tank, so the save kept only the key
        // and no fluid.
        assertEquals(500, reload(contraption).getFluidStorage(POS).drain(500, FluidAction.EXECUTE).getAmount());
        assertEquals(500, placed.getFluidStorage().getFluid().getAmount());
    }

    @Test
    void enderChestAndTankShareTheFrequencysStoreThroughASave() {
        Frequency frequency = new Frequency(1, 2, 3);
        Contraption contraption = mount(block("enderstorage", "ender_chest"), new TileEnderChest(frequency));
        // The chest and the tank sit at one position, one as the item storage and the other as the
        // fluid storage.
        contraption.addBlock(LEVEL, POS, block("enderstorage", "ender_tank"), new TileEnderTank(frequency));
        contraption.getItemStorage(POS).insertItem(0, new ItemStack(COBBLE, 64), false);
        contraption.getFluidStorage(POS).fill(water(700), FluidAction.EXECUTE);

        Contraption reloaded = reload(contraption);
        var manager = EnderStorageManager.instance(false);
        // The frequency's shared item store holds the 64, and so does the reloaded mounted
        // storage.
        assertEquals(64, new InvWrapper(manager.getStorage(frequency, EnderItemStorage.TYPE)).getStackInSlot(0).getCount());
        assertEquals(64, reloaded.getItemStorage(POS).getStackInSlot(0).getCount());
        assertEquals(700, reloaded.getFluidStorage(POS).drain(700, FluidAction.EXECUTE).getAmount());
        // Draining the reloaded tank empties the shared liquid store; the reversed frequency is a
        // separate store and was never filled.
        assertTrue(manager.getStorage(frequency, EnderLiquidStorage.TYPE).getFluid().isEmpty());
        assertTrue(manager.getStorage(new Frequency(3, 2, 1), EnderLiquidStorage.TYPE).getFluid().isEmpty());
    }

    @Test
    void trashCansDeleteWhatTheyAcceptBeforeAndAfterASave() {
        TrashCanBlockEntity items = new TrashCanBlockEntity(true, false), ultimate = new TrashCanBlockEntity(true, true);
        // The item can's filter takes only COBBLE.
        items.itemFilter = stack -> stack.m_41720_() == COBBLE;
        Contraption contraption = mount(block("trashcans", "item_trash_can"), items);
        BlockPos liquidPos = new BlockPos(0, 0, 0), ultimatePos = new BlockPos(9, 9, 9);
        contraption.addBlock(LEVEL, liquidPos, block("trashcans", "liquid_trash_can"), new TrashCanBlockEntity(false, true));
        contraption.addBlock(LEVEL, ultimatePos, block("trashcans", "ultimate_trash_can"), ultimate);
        ItemStack dirt = new ItemStack(new Item(), 1);
        // The filter rejects the stack, which comes back as the same instance; this is only
        // checked before the reload, because after it the can is replaced by a handler that takes
        // everything.
        assertSame(dirt, contraption.getItemStorage(POS).insertItem(0, dirt, false));

        for (Contraption c : List.of(contraption, reload(contraption))) {
            for (BlockPos pos : List.of(POS, ultimatePos)) {
                // Before and after the reload, the item and ultimate cans accept all 64 cobble and
                // keep none of it.
                assertTrue(c.getItemStorage(pos).insertItem(0, new ItemStack(COBBLE, 64), false).m_41619_());
                assertTrue(c.getItemStorage(pos).getStackInSlot(0).m_41619_());
            }
            for (BlockPos pos : List.of(liquidPos, ultimatePos)) {
                // The liquid and ultimate cans accept 1000 water and keep none of it.
                assertEquals(1000, c.getFluidStorage(pos).fill(water(1000), FluidAction.EXECUTE));
                assertTrue(c.getFluidStorage(pos).getFluidInTank(0).isEmpty());
            }
        }
    }

    @Test
    void blazeBurnerReturnsTheLastResultWhenTheLookupThrows() {
        RecipeManager manager = new RecipeManager();
        RecipeType type = new RecipeType();
        // The recipe matches only a non-null container.
        Recipe recipe = (container, level) -> container != null;
        manager.add(type, recipe);
        var burner = new LiquidBlazeBurnerBlockEntity(manager, type);
        var fresh = new LiquidBlazeBurnerBlockEntity(manager, type);
        long before = FlywheelCrashFix.BLAZE_BURNER_FIX_COUNT.get();
        assertEquals(Optional.of(recipe), burner.find(new EnderItemStorage(), LEVEL));
        // A null container makes the lookup fail; the burner that found the recipe before returns
        // it again, while a fresh burner returns empty. Each fallback is counted, two in all.
        assertEquals(Optional.of(recipe), burner.find(null, LEVEL));
        assertEquals(Optional.empty(), fresh.find(null, LEVEL));
        assertEquals(before + 2, FlywheelCrashFix.BLAZE_BURNER_FIX_COUNT.get());
    }

    @Test
    void recipeCacheUseCountAboveTheSafeLimitIsResetInAllThreeLookups() {
        var manager = new com.recipeessentials.recipecache.RecipeManager();
        RecipeType type = new RecipeType();
        Recipe recipe = (container, level) -> true;
        CachedRecipeList list = manager.list(type);
        list.add(new ResourceLocation("test", "recipe"), recipe);
        // The first lookup raises the count by one past this value.
        list.useCount = 71_582_788;
        assertEquals(Optional.of(recipe), manager.m_44015_(type, null, LEVEL));
        assertEquals(71_582_789, list.useCount, "a count at the limit is left alone");
        // Once above the limit, the count is reset, and the lookup leaves it at 2.
        assertEquals(Optional.of(recipe), manager.m_44015_(type, null, LEVEL));
        assertEquals(2, list.useCount);
        list.useCount = Integer.MAX_VALUE;
        // Integer.MAX_VALUE goes through the lookup by id without failing.
        assertEquals(Optional.of(recipe), manager.m_220248_(type, null, LEVEL, new ResourceLocation("test", "other")));
        list.useCount = 80_000_000;
        // The all-matches lookup also resets a count above the limit to 2.
        assertEquals(List.of(recipe), manager.m_44056_(type, null, LEVEL));
        assertEquals(2, list.useCount);
    }

    @Test
    void drillDrainCountsEveryFluidAsDensity1000() {
        var drill = new DrillMovementBehaviourReplacement();
        // Lava and water both drain as 1000.
        assertEquals(1000, drill.getFluidFromFluidBlock(LEVEL, POS, new FluidState(Fluids.LAVA)).getAmount());
        assertEquals(1000, drill.getFluidFromFluidBlock(LEVEL, POS, new FluidState(Fluids.WATER)).getAmount());
    }
}
