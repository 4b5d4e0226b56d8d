package util;

/**
 * Stand-in: the readable name util.IntrinsicsUtil, an R8-merged holder of kotlin.collections
 * (listOf, see collections.CollectionsKt) and kotlin.ResultKt (throwOnFailure); hands on to them.
 */
public class IntrinsicsUtil extends collections.CollectionsKt {
    protected IntrinsicsUtil() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
