package net.velletro.createbts;

import java.util.concurrent.atomic.AtomicLong;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.velletro.createbts.compat.createaddition.CACompat;
import net.velletro.createbts.compat.createfluidstuffs.CFSCompat;
import net.velletro.createbts.compat.createnewage.CNACompat;
import net.velletro.createbts.compat.createutilities.CUExtraCompat;
import net.velletro.createbts.compat.enderstorage.ESCompat;
import net.velletro.createbts.compat.trashcans.TrashCansCompat;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * CreateBTS main mod class. Holds the crash-prevention counters and initialises
 * the compat modules for whichever supported mods are loaded.
 */
@Mod(FlywheelCrashFix.MOD_ID)
public class FlywheelCrashFix {

    public static final String MOD_ID = "create_bts";
    public static final Logger LOGGER = LogManager.getLogger("CreateBTS");

    /** Number of FrogportVisual crashes prevented since the last report. */
    public static final AtomicLong FROGPORT_FIX_COUNT = new AtomicLong(0);
    /** Number of ChainConveyorVisual crashes prevented since the last report. */
    public static final AtomicLong CONVEYOR_FIX_COUNT        = new AtomicLong(0);
    /** Number of LiquidBlazeBurner exceptions suppressed since the last report. */
    public static final AtomicLong BLAZE_BURNER_FIX_COUNT    = new AtomicLong(0);

    /**
     * Each compat module is initialised only when its mod id is loaded. init hands the module's
     * DeferredRegister to the mod event bus, so the calls belong in this constructor, before
     * registry events fire.
     */
    public FlywheelCrashFix() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        if (ModList.get().isLoaded("createaddition"))     CACompat.init(bus);
        if (ModList.get().isLoaded("create_new_age"))     CNACompat.init(bus);
        if (ModList.get().isLoaded("createfluidstuffs"))  CFSCompat.init(bus);
        if (ModList.get().isLoaded("createutilities"))    CUExtraCompat.init(bus);
        if (ModList.get().isLoaded("enderstorage"))       ESCompat.init(bus);
        if (ModList.get().isLoaded("trashcans"))          TrashCansCompat.init(bus);
        // Logged whether or not any compat module was initialised.
        LOGGER.info("Patches active - monitoring FrogportVisual, ChainConveyorVisual, and LiquidBlazeBurner");
    }
}
