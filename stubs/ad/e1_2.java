package ad;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in: the obfuscated name ad.e1_2 for kotlin.LazyKt; hands on to it. d = lazy(initializer),
 * e = lazy(PUBLICATION, initializer) (guess: used for a serializer companion).
 * Results are xk.e_2 around the real Lazy.
 */
public class e1_2 {
    protected e1_2() {
    }

    public static <T> xk.e_2<T> d(Function0<? extends T> initializer) {
        return new xk.e_2<>(kotlin.LazyKt.lazy(initializer));
    }

    public static <T> xk.e_2<T> e(Function0<? extends T> initializer) {
        return new xk.e_2<>(kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer));
    }
}
