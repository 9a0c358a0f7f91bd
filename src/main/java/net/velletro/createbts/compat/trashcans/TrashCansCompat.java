/*
 * Registers the two trash-can storage types in Create's mounted item and fluid registries, then
 * binds them to the trashcans mod's blocks once loading ends. The deferred registers must be
 * attached to the mod bus through init before registration runs, because the RegistryObject fields
 * resolve only after that. onLoadComplete then reads those fields and binds each block found by id
 * to its type. Without the trashcans mod the types still exist, but no block is mapped to them.
 */
package net.velletro.createbts.compat.trashcans;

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
public class TrashCansCompat {

    // ── Registries ────────────────────────────────────────────────────────────

    static final DeferredRegister<MountedItemStorageType<?>> ITEM_REGISTER =
            DeferredRegister.create(CreateBuiltInRegistries.MOUNTED_ITEM_STORAGE_TYPE.m_123023_(), "create_bts");

    static final DeferredRegister<MountedFluidStorageType<?>> FLUID_REGISTER =
            DeferredRegister.create(CreateBuiltInRegistries.MOUNTED_FLUID_STORAGE_TYPE.m_123023_(), "create_bts");

    /**
     * These are only handles; calling get before the registers have fired throws, which is why the
     * block mapping waits for load completion.
     */
    public static final RegistryObject<TrashCanItemMountedStorageType> ITEM_TRASH =
            ITEM_REGISTER.register("trash_item", TrashCanItemMountedStorageType::new);

    public static final RegistryObject<TrashCanFluidMountedStorageType> FLUID_TRASH =
            FLUID_REGISTER.register("trash_fluid", TrashCanFluidMountedStorageType::new);

    // ── Registration ──────────────────────────────────────────────────────────

    /** Registers the DeferredRegisters on the given mod event bus. */
    public static void init(IEventBus bus) {
        // Must run before the registry events fire, or ITEM_TRASH and FLUID_TRASH never resolve
        // and onLoadComplete fails on get.
        ITEM_REGISTER.register(bus);
        FLUID_REGISTER.register(bus);
    }

    // ── Lazy registry mapping ─────────────────────────────────────────────────

    /**
     * Fires on the mod bus after all mods' registries are populated.
     * Safe to call ForgeRegistries.BLOCKS here since block registration is complete.
     */
    @SubscribeEvent
    public static void onLoadComplete(FMLLoadCompleteEvent event) {
        if (!ModList.get().isLoaded("trashcans")) return;
        // Each can is looked up by id, and mapped only while trashcans is loaded.
        Block itemCan = ForgeRegistries.BLOCKS.getValue(
                new ResourceLocation("trashcans", "item_trash_can"));
        // A missing id leaves only that can unmapped; the other lookups still run.
        if (itemCan != null)
            MountedItemStorageType.REGISTRY.register(itemCan, ITEM_TRASH.get());

        Block liquidCan = ForgeRegistries.BLOCKS.getValue(
                new ResourceLocation("trashcans", "liquid_trash_can"));
        if (liquidCan != null)
            MountedFluidStorageType.REGISTRY.register(liquidCan, FLUID_TRASH.get());

        Block ultimateCan = ForgeRegistries.BLOCKS.getValue(
                new ResourceLocation("trashcans", "ultimate_trash_can"));
        // The ultimate can is bound in both registries, so it gets item and fluid storage, while
        // each of the other two cans gets one kind.
        if (ultimateCan != null) {
            MountedItemStorageType.REGISTRY.register(ultimateCan, ITEM_TRASH.get());
            MountedFluidStorageType.REGISTRY.register(ultimateCan, FLUID_TRASH.get());
        }
    }
}
