package xk;

/**
 * Stand-in: the obfuscated name xk.h_2 for kotlin.Result; a = exceptionOrNull on an unboxed result
 * value (the failure a.b_2.d made, kotlin.Result.Failure, or any other value for success).
 */
public final class h_2 {
    private h_2() {
    }

    public static Throwable a(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
