// Stand-in for Create's Contraption: mounts blocks' storages, saves and reloads them with their types' codecs, unmounts them.
package com.simibubi.create.content.contraptions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.mojang.serialization.Codec;
import com.simibubi.create.api.contraption.storage.fluid.MountedFluidStorage;
import com.simibubi.create.api.contraption.storage.fluid.MountedFluidStorageType;
import com.simibubi.create.api.contraption.storage.item.MountedItemStorage;
import com.simibubi.create.api.contraption.storage.item.MountedItemStorageType;
import com.simibubi.create.api.registry.CreateBuiltInRegistries;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Only mounted item and fluid storages are kept here, keyed by position; Create's Contraption also
 * records the blocks, block entities and seats it moves.
 */
public class Contraption {

    private final Map<BlockPos, MountedItemStorage> items = new LinkedHashMap<>();
    private final Map<BlockPos, MountedFluidStorage> fluids = new LinkedHashMap<>();

    public void addBlock(Level level, BlockPos pos, BlockState state, BlockEntity be) {
        MountedItemStorageType<?> itemType = MountedItemStorageType.REGISTRY.get(state.block());
        MountedItemStorage item = itemType == null ? null : itemType.mount(level, state, pos, be);
        if (item != null) items.put(pos, item);
        MountedFluidStorageType<?> fluidType = MountedFluidStorageType.REGISTRY.get(state.block());
        MountedFluidStorage fluid = fluidType == null ? null : fluidType.mount(level, state, pos, be);
        if (fluid != null) fluids.put(pos, fluid);
    }

    public MountedItemStorage getItemStorage(BlockPos pos) { return items.get(pos); }

    public MountedFluidStorage getFluidStorage(BlockPos pos) { return fluids.get(pos); }

    public CompoundTag write() {
        CompoundTag tag = new CompoundTag();
        tag.put("Items", save(items, CreateBuiltInRegistries.MOUNTED_ITEM_STORAGE_TYPE, s -> s.type, t -> t.codec));
        tag.put("Fluids", save(fluids, CreateBuiltInRegistries.MOUNTED_FLUID_STORAGE_TYPE, s -> s.type, t -> t.codec));
        return tag;
    }

    public void read(CompoundTag tag) {
        load(tag.get("Items"), items, CreateBuiltInRegistries.MOUNTED_ITEM_STORAGE_TYPE, t -> t.codec);
        load(tag.get("Fluids"), fluids, CreateBuiltInRegistries.MOUNTED_FLUID_STORAGE_TYPE, t -> t.codec);
    }

    public void unmount(Level level, BlockPos pos, BlockState state, BlockEntity be) {
        MountedItemStorage item = items.remove(pos);
        if (item != null) item.unmount(level, state, pos, be);
        MountedFluidStorage fluid = fluids.remove(pos);
        if (fluid != null) fluid.unmount(level, state, pos, be);
    }

    @SuppressWarnings("unchecked")
    private static <S, K> List<Object> save(Map<BlockPos, S> storages, Registry<K> registry,
                                            Function<S, K> typeOf, Function<K, Codec<?>> codecOf) {
        List<Object> list = new ArrayList<>();
        storages.forEach((pos, storage) -> {
            K type = typeOf.apply(storage);
            CompoundTag entry = new CompoundTag();
            entry.put("Pos", pos);
            entry.put("Type", registry.getKey(type));
            entry.put("Data", ((Codec<S>) codecOf.apply(type)).encode(storage));
            list.add(entry);
        });
        return list;
    }

    @SuppressWarnings("unchecked")
    private static <S, K> void load(Object data, Map<BlockPos, S> storages, Registry<K> registry,
                                    Function<K, Codec<?>> codecOf) {
        storages.clear();
        for (Object o : (List<?>) data) {
            CompoundTag entry = (CompoundTag) o;
            Codec<?> codec = codecOf.apply(registry.getValue((ResourceLocation) entry.get("Type")));
            storages.put((BlockPos) entry.get("Pos"), (S) codec.decode(entry.get("Data")));
        }
    }
}
