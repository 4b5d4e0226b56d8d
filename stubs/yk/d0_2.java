package yk;

import java.util.Set;

/** Stand-in: the obfuscated name yk.d0_2 for kotlin.collections.SetsKt (N = plus(element)); hands on to it. */
public final class d0_2 {
    private d0_2() {
    }

    public static <T> Set<T> N(Set<? extends T> set, T element) {
        return kotlin.collections.SetsKt.plus(set, element);
    }
}
