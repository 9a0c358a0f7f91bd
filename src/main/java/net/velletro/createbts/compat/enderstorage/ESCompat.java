/*
 * Registers mounted item and fluid storage types for Ender Storage chests and tanks, then binds
 * them to those blocks once loading completes. init must add both deferred registers to the mod
 * event bus so that ENDER_CHEST and ENDER_TANK resolve before onLoadComplete calls get() on them.
 */
package net.velletro.createbts.compat.enderstorage;

import com.simibubi.create.api.contraption.storage.fluid.MountedFluidStorageType;
import com.simibubi.create.api.contraption.storage.item.MountedItemStorageType;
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

@Mod.EventBusSubscriber(modid = "create_bts", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ESCompat {

    /**
     * Two registers are needed because item and fluid storage types live in separate Create
     * registries.
     */
    static final DeferredRegister<MountedItemStorageType<?>> ITEM_REGISTER =
            DeferredRegister.create(CreateBuiltInRegistries.MOUNTED_ITEM_STORAGE_TYPE.m_123023_(), "create_bts");

    static final DeferredRegister<MountedFluidStorageType<?>> FLUID_REGISTER =
            DeferredRegister.create(CreateBuiltInRegistries.MOUNTED_FLUID_STORAGE_TYPE.m_123023_(), "create_bts");

    public static final RegistryObject<EnderChestMountedStorageType> ENDER_CHEST =
            ITEM_REGISTER.register("ender_chest", EnderChestMountedStorageType::new);

    public static final RegistryObject<EnderTankMountedStorageType> ENDER_TANK =
            FLUID_REGISTER.register("ender_tank", EnderTankMountedStorageType::new);

    public static void init(IEventBus bus) {
        ITEM_REGISTER.register(bus);
        FLUID_REGISTER.register(bus);
    }

    @SubscribeEvent
    public static void onLoadComplete(final FMLLoadCompleteEvent event) {
        // The types are registered whether or not enderstorage is present; only the block bindings
        // depend on it.
        if (!ModList.get().isLoaded("enderstorage")) return;
        // Each block is looked up by id and bound only if found, so a missing chest does not stop
        // the tank from being bound.
        Block chestBlock = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("enderstorage", "ender_chest"));
        if (chestBlock != null)
            MountedItemStorageType.REGISTRY.register(chestBlock, ENDER_CHEST.get());

        Block tankBlock = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("enderstorage", "ender_tank"));
        if (tankBlock != null)
            MountedFluidStorageType.REGISTRY.register(tankBlock, ENDER_TANK.get());
    }
}
