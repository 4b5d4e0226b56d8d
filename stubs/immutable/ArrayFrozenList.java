package immutable;

import java.util.AbstractList;

/** Stand-in: the collections library's ImmutableList under an invented name: a fixed list over an array (EMPTY = the empty list). */
public final class ArrayFrozenList<E> extends AbstractList<E> {
    public static final ArrayFrozenList EMPTY = new ArrayFrozenList<>(new Object[0]);

    private final Object[] items;

    private ArrayFrozenList(Object[] items) {
        this.items = items;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
