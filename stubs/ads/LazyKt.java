package ads;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in: ads.LazyKt for kotlin.LazyKt; the same class as ad.e1_2. lazy(initializer) gives a
 * synchronized lazy, as LazyKt.lazy does; its callers type the result as the SynchronizedLazyImpl
 * / Lazy stand-ins (kotlinbase.SynchronizedLazyImpl, lang.Lazy), so it is made as one of those.
 */
public final class LazyKt extends ad.e1_2 {
    private LazyKt() {
    }

    public static <T> kotlinbase.SynchronizedLazyImpl<T> lazy(Function0<? extends T> initializer) {
        return new kotlinbase.SynchronizedLazyImpl<>(initializer);
    }
}
