package runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in: the readable name runtime.RuntimeChecks for kotlin.jvm.internal.Intrinsics (the
 * vocabulary of app.bridge2.InteropUtils); hands on to the real class.
 */
public class RuntimeChecks {
    protected RuntimeChecks() {
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void requireNonNullNamed(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Intrinsics.areEqual. */
    public static boolean equalsNullable(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
