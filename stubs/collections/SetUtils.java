package collections;

import java.util.Set;

/** Stand-in: the readable name collections.SetUtils for kotlin.collections.SetsKt (minus); hands on to it. */
public class SetUtils {
    protected SetUtils() {
    }

    public static <T> Set<T> minus(Set<? extends T> set, T element) {
        return kotlin.collections.SetsKt.minus((Set<T>) set, element);
    }
}
