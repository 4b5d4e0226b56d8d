package yk;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stand-in: the obfuscated name yk.p_2 for kotlin.collections.CollectionsKt; hands on to it.
 * N first, S last, O firstOrNull, T lastOrNull, L contains, V minus(element), W plus(Iterable),
 * X plus(element), c0 toList, e0 toMutableList.
 */
public class p_2 {
    protected p_2() {
    }

    public static <T> T N(Iterable<? extends T> iterable) {
        return CollectionsKt.first(iterable);
    }

    public static <T> T S(Iterable<? extends T> iterable) {
        return CollectionsKt.last(iterable);
    }

    public static <T> T O(Iterable<? extends T> iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    /** lastOrNull(List); O is already firstOrNull for lists, so this is the other end (guess). */
    public static <T> T T(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static <T> boolean L(Iterable<? extends T> iterable, T element) {
        return CollectionsKt.contains(iterable, element);
    }

    public static <T> List<T> V(Iterable<? extends T> iterable, T element) {
        return CollectionsKt.minus(iterable, element);
    }

    public static <T> List<T> W(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.plus(collection, elements);
    }

    public static <T> List<T> X(Collection<? extends T> collection, T element) {
        return CollectionsKt.plus(collection, element);
    }

    public static <T> List<T> c0(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static <T> List<T> e0(Iterable<? extends T> iterable) {
        return CollectionsKt.toMutableList(iterable);
    }
}
