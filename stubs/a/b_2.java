package a;

import java.util.List;

/**
 * Stand-in: the obfuscated name a.b_2, an R8-merged holder of kotlin.ResultKt and
 * kotlin.collections (CollectionsKt / ArraysKt) functions; hands on to them.
 */
public final class b_2 {
    private b_2() {
    }

    /** ResultKt.createFailure */
    public static Object d(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** ResultKt.throwOnFailure */
    public static void x(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** CollectionsKt.listOf(vararg elements); raw, so callers may bind any element type. */
    @SuppressWarnings("rawtypes")
    public static List o(Object... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    /** CollectionsKt.listOf(element) */
    public static <T> List<T> n(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    /** ArraysKt.toMutableList */
    public static <T> List<T> p(T[] elements) {
        return kotlin.collections.ArraysKt.toMutableList(elements);
    }

    /** CollectionsKt.lastIndex */
    public static int l(List<?> list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }

    /** The range check of CollectionsKt.binarySearch (size, fromIndex, toIndex). */
    public static void r(int size, int fromIndex, int toIndex) {
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex (" + fromIndex + ") is greater than toIndex (" + toIndex + ").");
        }
        if (fromIndex < 0) {
            throw new IndexOutOfBoundsException("fromIndex (" + fromIndex + ") is less than zero.");
        }
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }
}
