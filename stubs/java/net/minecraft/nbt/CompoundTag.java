// Stand-in for Minecraft's CompoundTag: named values, copied deeply.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.serialization.Codec;

public class CompoundTag {

    public static final Codec<CompoundTag> f_128325_ = Codec.of(CompoundTag::copy, data -> ((CompoundTag) data).copy());

    private final Map<String, Object> values = new LinkedHashMap<>();

    public void put(String key, Object value) { values.put(key, value); }

    public Object get(String key) { return values.get(key); }

    /**
     * Only an Integer value is read here, where Minecraft's reader also converts other numeric
     * tags.
     */
    public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, copyOf(v)));
        return copy;
    }

    private static Object copyOf(Object value) {
        if (value instanceof CompoundTag tag) return tag.copy();
        if (value instanceof List<?> list) {
            List<Object> copy = new ArrayList<>();
            for (Object o : list) copy.add(copyOf(o));
            return copy;
        }
        return value;
    }
}
