package yk;

import java.util.Collection;
import java.util.List;

/** Stand-in: yk.CollectionsKt for kotlin.collections.CollectionsKt; the same class as yk.p_2 (O = firstOrNull), plus. */
public final class CollectionsKt extends p_2 {
    private CollectionsKt() {
    }

    public static <T> List<T> plus(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return W(collection, elements);
    }
}
