package yk;

import java.util.Collection;
import java.util.List;

/** Stand-in: the obfuscated name yk.o_2 for kotlin.collections.CollectionsKt (G addAll, I removeAll(predicate)); hands on to it. */
public final class o_2 {
    private o_2() {
    }

    public static <T> boolean G(Collection<? super T> collection, Iterable<? extends T> elements) {
        return kotlin.collections.CollectionsKt.addAll(collection, elements);
    }

    public static <T> boolean I(List<T> list, kotlin.jvm.functions.Function1<? super T, Boolean> predicate) {
        return kotlin.collections.CollectionsKt.removeAll(list, predicate);
    }
}
