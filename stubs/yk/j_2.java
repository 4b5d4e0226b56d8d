package yk;

import java.util.List;

/** Stand-in: the obfuscated name yk.j_2 for kotlin.collections.ArraysKt (F takeLast, H asList, A filterNotNull); hands on to it. */
public final class j_2 {
    private j_2() {
    }

    public static <T> List<T> F(T[] array, int count) {
        return kotlin.collections.ArraysKt.takeLast(array, count);
    }

    public static <T> List<T> H(T[] array) {
        return kotlin.collections.ArraysKt.asList(array);
    }

    public static <T> List<T> A(T[] array) {
        return kotlin.collections.ArraysKt.filterNotNull(array);
    }
}
