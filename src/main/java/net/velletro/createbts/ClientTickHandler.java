/*
 * Every five minutes of wall-clock time, logs how many crashes the shared FlywheelCrashFix
 * counters recorded, resetting them as it reads, then requests a garbage collection on a
 * background thread.
 */
package net.velletro.createbts;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = FlywheelCrashFix.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE,
        value = Dist.CLIENT)
public class ClientTickHandler {

    private static final long REPORT_INTERVAL_MS  = 5 * 60 * 1000L;
    /**
     * Set at class load, so the first report comes about five minutes after the class is
     * initialised.
     */
    private static long lastReportMs = System.currentTimeMillis();

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase counts, so the check runs once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        long now = System.currentTimeMillis();
        if (now - lastReportMs < REPORT_INTERVAL_MS) return;
        lastReportMs = now;

        // getAndSet(0) reads and clears in one atomic step, so each report covers only its own
        // window.
        long frogport    = FlywheelCrashFix.FROGPORT_FIX_COUNT.getAndSet(0);
        long conveyor    = FlywheelCrashFix.CONVEYOR_FIX_COUNT.getAndSet(0);
        long blazeBurner = FlywheelCrashFix.BLAZE_BURNER_FIX_COUNT.getAndSet(0);
        long total = frogport + conveyor + blazeBurner;

        if (total > 0) {
            FlywheelCrashFix.LOGGER.info(
                    "5-min report: {} crash(es) prevented ({} Frogport, {} ChainConveyor, {} LiquidBlazeBurner)",
                    total, frogport, conveyor, blazeBurner);
        } else {
            FlywheelCrashFix.LOGGER.info("5-min report: no crashes prevented this window");
        }

        // Periodic GC request, run on a daemon thread so the client tick is not blocked
        Thread gcThread = new Thread(System::gc, "createbts-gc");
        // As a daemon, the thread never holds the JVM open at exit.
        gcThread.setDaemon(true);
        gcThread.start();
        FlywheelCrashFix.LOGGER.info("Periodic GC requested (VS chunk heap management active)");
    }
}
