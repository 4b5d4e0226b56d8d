package ql;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Stand-in: the obfuscated name ql.p_2 for kotlin.sequences.TransformingSequence (the result of
 * map). The real class is internal and final, so this is a copy of its behaviour; its iterator is
 * the class ql.p_2$a.
 */
public final class p_2<T, R> implements Sequence<R> {
    final kotlin.sequences.Sequence<T> sequence;
    final Function1<? super T, ? extends R> transformer;

    public p_2(kotlin.sequences.Sequence<T> sequence, Function1<? super T, ? extends R> transformer) {
        this.sequence = sequence;
        this.transformer = transformer;
    }

    @Override
    public Iterator<R> iterator() {
        return new p_2$a<>(this);
    }
}
