package yk;

import java.util.List;

/** Stand-in: the obfuscated name yk.g_2 for kotlin.collections.ArraysKt (u = toList); hands on to it. */
public final class g_2 {
    private g_2() {
    }

    public static <T> List<T> u(T[] array) {
        return kotlin.collections.ArraysKt.toList(array);
    }
}
