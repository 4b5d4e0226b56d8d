package androidx.recyclerview.widget;

/**
 * Stand-in: the R8 outline androidx.recyclerview.widget.a_2: b/3 = checkNotNullParameter(decoder,
 * name), then returns the kotlin.NotImplementedError(message) for the caller to throw (twins throw
 * NotImplementedError with the same message).
 */
public final class a_2 {
    private a_2() {
    }

    public static kotlin.NotImplementedError b(Object decoder, String name, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, name);
        return new kotlin.NotImplementedError(message);
    }
}
