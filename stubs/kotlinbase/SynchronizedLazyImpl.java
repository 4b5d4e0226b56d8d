package kotlinbase;

import java.io.Serializable;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in: the readable name kotlinbase.SynchronizedLazyImpl for kotlin.SynchronizedLazyImpl (the
 * result of lazy(initializer)). The real class is package-private, so this is the same algorithm:
 * the initializer runs once under a lock and is then dropped. It is a kotlin.Lazy (via lang.Lazy).
 */
public class SynchronizedLazyImpl<T> implements lang.Lazy<T>, Serializable {
    private static final Object UNINITIALIZED = new Object();
    private Function0<? extends T> initializer;
    private volatile Object value = UNINITIALIZED;
    private final Object lock;

    public SynchronizedLazyImpl(Function0<? extends T> initializer, Object lock) {
        this.initializer = initializer;
        this.lock = lock == null ? this : lock;
    }

    public SynchronizedLazyImpl(Function0<? extends T> initializer) {
        this(initializer, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        Object v1 = this.value;
        if (v1 != UNINITIALIZED) {
            return (T) v1;
        }
        synchronized (this.lock) {
            Object v2 = this.value;
            if (v2 != UNINITIALIZED) {
                return (T) v2;
            }
            T typed = this.initializer.invoke();
            this.value = typed;
            this.initializer = null;
            return typed;
        }
    }

    @Override
    public boolean isInitialized() {
        return this.value != UNINITIALIZED;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
