/*
 * Registers a display source for the create_new_age carbon brushes block and, after all mods load,
 * attaches it to that block so Display Links can read from it. init must receive the mod event bus
 * before the CARBON_BRUSHES entry exists. onLoadComplete returns early when create_new_age is not
 * loaded.
 */
package net.velletro.createbts.compat.createnewage;

import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.api.registry.CreateRegistries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "create_bts", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CNACompat {

    /**
     * Uses Create's display source registry with create_bts ids, so the source becomes
     * create_bts:carbon_brushes.
     */
    static final DeferredRegister<DisplaySource> REGISTER =
            DeferredRegister.create(CreateRegistries.DISPLAY_SOURCE, "create_bts");

    public static final RegistryObject<CarbonBrushesDisplaySource> CARBON_BRUSHES =
            REGISTER.register("carbon_brushes", CarbonBrushesDisplaySource::new);

    public static void init(IEventBus eventBus) {
        REGISTER.register(eventBus);
    }

    @SubscribeEvent
    public static void onLoadComplete(FMLLoadCompleteEvent event) {
        if (!ModList.get().isLoaded("create_new_age")) return;
        // Resolved after all mods load; nothing is bound while create_new_age is absent.
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("create_new_age", "carbon_brushes"));
        if (block != null) {
            // BY_BLOCK maps the block to this source; get() works here because the deferred
            // register has already run by load complete.
            DisplaySource.BY_BLOCK.add(block, CARBON_BRUSHES.get());
        }
    }
}
