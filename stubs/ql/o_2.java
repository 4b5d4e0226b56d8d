package ql;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** Stand-in: the obfuscated name ql.o_2 for kotlin.sequences.SequencesKt (O = map); gives an ql.p_2. */
public final class o_2 {
    private o_2() {
    }

    public static <T, R> Sequence<R> O(kotlin.sequences.Sequence<T> sequence, Function1<? super T, ? extends R> transform) {
        return new p_2<>(sequence, transform);
    }
}
