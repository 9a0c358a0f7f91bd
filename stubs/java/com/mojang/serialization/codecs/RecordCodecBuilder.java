// Stand-in for DataFixerUpper's RecordCodecBuilder: a record codec writes its fields into a CompoundTag.
package com.mojang.serialization.codecs;

import java.util.function.Function;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.nbt.CompoundTag;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    private void write(CompoundTag tag, O value) {
        tag.put(field.name(), field.codec().encode(getter.apply(value)));
    }

    private F read(CompoundTag tag) {
        return field.codec().decode(tag.get(field.name()));
    }

    public static class Instance<O> {
        /**
         * Takes exactly three fields; DataFixerUpper's group takes from one to sixteen.
         */
        public <F1, F2, F3> P3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2,
                                                     RecordCodecBuilder<O, F3> f3) {
            return new P3<>(f1, f2, f3);
        }
    }

    public interface Function3<T1, T2, T3, R> {
        R apply(T1 t1, T2 t2, T3 t3);
    }

    public record P3<O, F1, F2, F3>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2,
                                    RecordCodecBuilder<O, F3> f3) {
        public Codec<O> apply(Instance<O> instance, Function3<F1, F2, F3, O> constructor) {
            return Codec.of(value -> {
                CompoundTag tag = new CompoundTag();
                f1.write(tag, value);
                f2.write(tag, value);
                f3.write(tag, value);
                return tag;
            }, data -> {
                CompoundTag tag = (CompoundTag) data;
                return constructor.apply(f1.read(tag), f2.read(tag), f3.read(tag));
            });
        }
    }
}
