package app.bridge2;

/**
 * Stand-in: app.bridge2.Intrinsics for kotlin.jvm.internal.Intrinsics, with the readable member
 * names; the same class as z.c_2 (d = checkNotNull is inherited from it). Hands on to the real one.
 */
public class Intrinsics extends z.c_2 {
    protected Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
