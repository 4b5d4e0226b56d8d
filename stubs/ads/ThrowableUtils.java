package ads;

/** Stand-in: a Throwables.propagate helper (rethrows an unchecked throwable as it is, wraps a checked one). */
public final class ThrowableUtils {
    private ThrowableUtils() {
    }

    public static RuntimeException propagate(Throwable throwable) {
        if (throwable instanceof RuntimeException) {
            throw (RuntimeException) throwable;
        }
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }
        throw new RuntimeException(throwable);
    }
}
