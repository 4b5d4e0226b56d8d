package xk;

import kotlin.Lazy;

/**
 * Stand-in: the obfuscated name xk.e_2, the declared type of lazy { } results (ad.e1_2), read
 * through Lazy. It wraps the real kotlin.Lazy made by kotlin.LazyKt and hands on
 * to it.
 */
public class e_2<T> implements Lazy<T>, java.io.Serializable {
    private final kotlin.Lazy<T> lazy;

    public e_2(kotlin.Lazy<T> lazy) {
        this.lazy = lazy;
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
