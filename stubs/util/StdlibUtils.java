package util;

import java.util.List;

/**
 * Stand-in: the readable name util.StdlibUtils, an R8-merged holder of kotlin.collections (listOf of
 * one element) and kotlin.ResultKt (createFailure, throwOnFailure); hands on to them.
 */
public class StdlibUtils extends IntrinsicsUtil {
    protected StdlibUtils() {
    }

    public static <T> List<T> listOf(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
