/*
 * Registers a mounted fluid storage type under the create_bts namespace and, once loading
 * finishes, binds it to the createfluidstuffs multi fluid tank block so Create contraptions use it
 * when they move that block. init must be given the mod event bus for the deferred register to
 * create its entry. onLoadComplete then looks up the block and links it to that registered type.
 */
package net.velletro.createbts.compat.createfluidstuffs;

import com.simibubi.create.api.contraption.storage.fluid.MountedFluidStorageType;
import com.simibubi.create.api.registry.CreateBuiltInRegistries;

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

/**
 * Subscribing on the MOD bus is what lets onLoadComplete receive FMLLoadCompleteEvent, which is
 * posted on that bus.
 */
@Mod.EventBusSubscriber(modid = "create_bts", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CFSCompat {

    /**
     * Targets Create's mounted fluid storage type registry, so MULTI_FLUID_TANK exists only after
     * init has attached this register to the mod bus.
     */
    static final DeferredRegister<MountedFluidStorageType<?>> REGISTER =
            DeferredRegister.create(CreateBuiltInRegistries.MOUNTED_FLUID_STORAGE_TYPE.m_123023_(), "create_bts");

    public static final RegistryObject<MultiFluidTankMountedStorageType> MULTI_FLUID_TANK =
            REGISTER.register("multi_fluid_tank", MultiFluidTankMountedStorageType::new);

    public static void init(IEventBus eventBus) {
        REGISTER.register(eventBus);
    }

    @SubscribeEvent
    public static void onLoadComplete(FMLLoadCompleteEvent event) {
        if (!ModList.get().isLoaded("createfluidstuffs")) return;
        // Looked up only after every mod has loaded, so the other mod's block is already
        // registered; nothing is bound while createfluidstuffs is absent.
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("createfluidstuffs", "multi_fluid_tank"));
        if (block != null) {
            // By load complete the deferred register has already fired, so MULTI_FLUID_TANK.get()
            // returns the registered type here.
            MountedFluidStorageType.REGISTRY.register(block, MULTI_FLUID_TANK.get());
        }
    }
}
