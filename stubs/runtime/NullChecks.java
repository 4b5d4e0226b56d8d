package runtime;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in: the readable name runtime.NullChecks for kotlin.jvm.internal.Intrinsics; same class as runtime.RuntimeChecks. */
public class NullChecks extends RuntimeChecks {
    protected NullChecks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
