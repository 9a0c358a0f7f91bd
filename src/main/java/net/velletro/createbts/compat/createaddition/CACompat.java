/*
 * Registers three Create display sources under the create_bts id. Once loading finishes, it binds
 * them to the createaddition alternator and modular accumulator blocks so display links can read
 * those blocks. init must run during mod construction for the registrations to reach the mod bus;
 * FlywheelCrashFix calls it only when createaddition is loaded.
 */
package net.velletro.createbts.compat.createaddition;

import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.api.registry.CreateRegistries;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.velletro.createbts.FlywheelCrashFix;

@Mod.EventBusSubscriber(modid = FlywheelCrashFix.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class CACompat {

    static final DeferredRegister<DisplaySource> REGISTER =
            DeferredRegister.create(CreateRegistries.DISPLAY_SOURCE, FlywheelCrashFix.MOD_ID);

    public static final RegistryObject<AlternatorDisplaySource> ALTERNATOR =
            REGISTER.register("alternator", AlternatorDisplaySource::new);

    public static final RegistryObject<AccumulatorInputDisplaySource> ACCUMULATOR_INPUT =
            REGISTER.register("accumulator_input", AccumulatorInputDisplaySource::new);

    public static final RegistryObject<AccumulatorOutputDisplaySource> ACCUMULATOR_OUTPUT =
            REGISTER.register("accumulator_output", AccumulatorOutputDisplaySource::new);

    /**
     * Attaching the register to the mod event bus is what gives the three entries above a
     * registered value for get() to return.
     */
    public static void init(IEventBus bus) {
        REGISTER.register(bus);
    }

    @SubscribeEvent
    public static void onLoadComplete(FMLLoadCompleteEvent event) {
        // This listener is subscribed to the mod bus whether or not init ran, so the same mod
        // check keeps it from touching unregistered entries.
        if (!ModList.get().isLoaded("createaddition")) return;
        var alternatorBlock = ForgeRegistries.BLOCKS.getValue(
                new ResourceLocation("createaddition", "alternator"));
        // A null lookup leaves the block without a display source rather than failing.
        if (alternatorBlock != null) {
            DisplaySource.BY_BLOCK.add(alternatorBlock, ALTERNATOR.get());
        }

        var accumulatorBlock = ForgeRegistries.BLOCKS.getValue(
                new ResourceLocation("createaddition", "modular_accumulator"));
        if (accumulatorBlock != null) {
            // Both sources are bound to the same accumulator block.
            DisplaySource.BY_BLOCK.add(accumulatorBlock, ACCUMULATOR_INPUT.get());
            DisplaySource.BY_BLOCK.add(accumulatorBlock, ACCUMULATOR_OUTPUT.get());
        }
    }
}
