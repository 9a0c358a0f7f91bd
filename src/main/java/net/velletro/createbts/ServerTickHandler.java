/*
 * On a dedicated server, every five minutes the END-phase tick logs and resets the
 * LiquidBlazeBurner counter, then requests a garbage collection on a background thread. The
 * collector type found at class load changes only the wording of the log line.
 */
package net.velletro.createbts;

import java.lang.management.ManagementFactory;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dedicated-server-only tick handler:
 *
 *  • 5-minute reporting of suppressed LiquidBlazeBurner exceptions.
 *
 *  • Periodic GC request on a background thread.
 */
@Mod.EventBusSubscriber(modid = FlywheelCrashFix.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE,
        value = Dist.DEDICATED_SERVER)
public class ServerTickHandler {

    private static final long REPORT_INTERVAL_MS = 5 * 60 * 1000L;
    /**
     * Set at class load, so the first report follows about five minutes later.
     */
    private static long lastReportMs = System.currentTimeMillis();

    // Detected once at startup to pick the matching log message.
    private static final boolean ZGC_ACTIVE = ManagementFactory.getGarbageCollectorMXBeans()
            .stream()
            .anyMatch(gc -> gc.getName().contains("ZGC"));

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        long now = System.currentTimeMillis();
        // If now is 299999 ms past the last report, the tick returns; at 300000 it reports and
        // moves the mark to now.
        if (now - lastReportMs < REPORT_INTERVAL_MS) return;
        lastReportMs = now;

        // ── 5-min crash-prevention report ────────────────────────────────────
        long blazeBurner = FlywheelCrashFix.BLAZE_BURNER_FIX_COUNT.getAndSet(0);
        // Only the blaze burner counter is read and cleared here; the Frogport and conveyor
        // counters are left as they are on this side.
        if (blazeBurner > 0) {
            FlywheelCrashFix.LOGGER.info(
                    "5-min report: {} RecipeEssentials nextInt(0) exception(s) suppressed in LiquidBlazeBurner",
                    blazeBurner);
        } else {
            FlywheelCrashFix.LOGGER.info(
                    "5-min report: no LiquidBlazeBurner exceptions this window");
        }

        // ── Periodic GC request ──────────────────────────────────────────────
        Thread gcThread = new Thread(System::gc, "createbts-gc");
        gcThread.setDaemon(true);
        gcThread.start();
        // ZGC_ACTIVE is true when any collector MXBean name contains ZGC; it picks the message
        // only, and the GC request above runs either way.
        if (ZGC_ACTIVE) {
            FlywheelCrashFix.LOGGER.info(
                    "VS heap management: ZGC active — concurrent collector handles heap, " +
                    "periodic GC is advisory");
        } else {
            FlywheelCrashFix.LOGGER.info(
                    "VS heap management: periodic GC requested and active");
        }
    }
}
