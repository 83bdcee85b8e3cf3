// Stand-in for Minecraft's StreamCodec: reads and writes a value, and composes codecs of fields
// into the codec of a record.
package net.minecraft.network.codec;

import java.io.IOException;
import java.util.function.BiFunction;
import java.util.function.Function;

public interface StreamCodec<B, V> {
    /**
     * decode and encode declare IOException here, unlike Minecraft's StreamCodec, whose methods
     * declare no checked exception.
     */
    V decode(B buf) throws IOException;

    void encode(B buf, V value) throws IOException;

    interface Function4<T1, T2, T3, T4, C> {
        C apply(T1 t1, T2 t2, T3 t3, T4 t4);
    }

    static <B, C, T1> StreamCodec<B, C> composite(
            StreamCodec<? super B, T1> codec1, Function<C, T1> getter1, Function<T1, C> factory) {
        return new StreamCodec<>() {
            public C decode(B buf) throws IOException {
                return factory.apply(codec1.decode(buf));
            }

            public void encode(B buf, C value) throws IOException {
                codec1.encode(buf, getter1.apply(value));
            }
        };
    }

    static <B, C, T1, T2> StreamCodec<B, C> composite(
            StreamCodec<? super B, T1> codec1, Function<C, T1> getter1,
            StreamCodec<? super B, T2> codec2, Function<C, T2> getter2, BiFunction<T1, T2, C> factory) {
        return new StreamCodec<>() {
            public C decode(B buf) throws IOException {
                return factory.apply(codec1.decode(buf), codec2.decode(buf));
            }

            public void encode(B buf, C value) throws IOException {
                codec1.encode(buf, getter1.apply(value));
                codec2.encode(buf, getter2.apply(value));
            }
        };
    }

    /**
     * There is no three-field composite here, though Minecraft's StreamCodec has one.
     */
    static <B, C, T1, T2, T3, T4> StreamCodec<B, C> composite(
            StreamCodec<? super B, T1> codec1, Function<C, T1> getter1,
            StreamCodec<? super B, T2> codec2, Function<C, T2> getter2,
            StreamCodec<? super B, T3> codec3, Function<C, T3> getter3,
            StreamCodec<? super B, T4> codec4, Function<C, T4> getter4, Function4<T1, T2, T3, T4, C> factory) {
        return new StreamCodec<>() {
            public C decode(B buf) throws IOException {
                return factory.apply(codec1.decode(buf), codec2.decode(buf), codec3.decode(buf), codec4.decode(buf));
            }

            public void encode(B buf, C value) throws IOException {
                codec1.encode(buf, getter1.apply(value));
                codec2.encode(buf, getter2.apply(value));
                codec3.encode(buf, getter3.apply(value));
                codec4.encode(buf, getter4.apply(value));
            }
        };
    }
}
