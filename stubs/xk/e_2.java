package xk;

/**
 * Stand-in: the obfuscated name xk.e_2, the declared type of lazy { } results (ad.e1_2), read
 * through xk.j_2 (kotlin.Lazy). It wraps the real kotlin.Lazy made by kotlin.LazyKt and hands on
 * to it.
 */
public class e_2<T> implements j_2<T>, java.io.Serializable {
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
