package collections;

import java.util.List;

/** Stand-in: the readable name collections.ArraySlices for kotlin.collections.ArraysKt's array slicing (takeLast); hands on to it. */
public final class ArraySlices {
    private ArraySlices() {
    }

    public static <T> List<T> takeLast(T[] array, int n) {
        return kotlin.collections.ArraysKt.takeLast(array, n);
    }
}
