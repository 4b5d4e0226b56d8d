package yk;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

/**
 * Stand-in: the obfuscated name yk.r_2 for kotlin.collections.EmptyList (field J = INSTANCE).
 * Callers also use r_2 as a field type, and the real object is final, so J is an instance of this
 * read-only empty list; like EmptyList it equals every empty List.
 */
public class r_2<E> extends AbstractList<E> implements RandomAccess, Serializable {
    @SuppressWarnings("rawtypes")
    public static final r_2 J = new r_2();

    protected r_2() {
    }

    @Override
    public E get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + '.');
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof List && ((List<?>) other).isEmpty();
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "[]";
    }

    private Object readResolve() {
        return J;
    }
}
