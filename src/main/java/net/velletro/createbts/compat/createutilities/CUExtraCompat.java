package net.velletro.createbts.compat.createutilities;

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
 * Registers an extra {@link MountedFluidStorageType} for the Create Utilities
 * void tank, bound to the block once loading has completed.
 */
@Mod.EventBusSubscriber(modid = "create_bts", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CUExtraCompat {

    /**
     * Entries in this register exist only once init has attached it to the mod event bus.
     */
    static final DeferredRegister<MountedFluidStorageType<?>> REGISTER =
            DeferredRegister.create(CreateBuiltInRegistries.MOUNTED_FLUID_STORAGE_TYPE.m_123023_(), "create_bts");

    public static final RegistryObject<VoidTankMountedStorageType> VOID_TANK =
            REGISTER.register("cu_void_tank", VoidTankMountedStorageType::new);

    public static void init(IEventBus bus) {
        REGISTER.register(bus);
    }

    @SubscribeEvent
    public static void onLoadComplete(final FMLLoadCompleteEvent event) {
        if (!ModList.get().isLoaded("createutilities")) return;
        // Runs after loading completes, so the other mod's block can be looked up by id. The
        // binding is made only when createutilities is loaded.
        Block block = ForgeRegistries.BLOCKS.getValue(
                new ResourceLocation("createutilities", "void_tank"));
        if (block != null)
            MountedFluidStorageType.REGISTRY.register(block, VOID_TANK.get());
    }
}
