/*
 * An immutable list view over part of a shared array. Logical elements sit at every second slot,
 * starting at offset, and length of them are visible.
 */
package app.cast;

import java.util.Objects;

public final class RegularImmutableList extends AbstractImmutableList {
    public final transient Object[] array;
    public final transient int offset;
    public final transient int length;

    @Override
    public final Object get(int index) {
        // The index is checked against length, not the array size. For example, with offset 1,
        // index 2 reads array[5].
        Preconditions.checkElementIndex(index, length);
        // entries are stored with a stride of two, starting at offset
        return Objects.requireNonNull(array[index + index + offset]);
    }

    @Override
    public final boolean isPartialView() {
        // This always reports a partial view, since the list borrows another array.
        return true;
    }

    @Override
    public final int size() {
        return length;
    }

    public RegularImmutableList(Object[] values, int start, int count) {
        // The caller's array is stored directly, not copied.
        array = values;
        offset = start;
        length = count;
    }
}
