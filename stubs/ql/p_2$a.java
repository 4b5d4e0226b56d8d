package ql;

import java.util.Iterator;

/**
 * Stand-in: the obfuscated name ql.p_2$a for the iterator of kotlin.sequences.TransformingSequence
 * (ql.p_2): each element of the source sequence passed through the transformer.
 */
public final class p_2$a<T, R> implements Iterator<R> {
    private final Iterator<T> iterator;
    private final p_2<T, R> sequence;

    public p_2$a(p_2<T, R> sequence) {
        this.sequence = sequence;
        this.iterator = sequence.sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public R next() {
        return sequence.transformer.invoke(iterator.next());
    }
}
