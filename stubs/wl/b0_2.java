package wl;

/** Stand-in: the obfuscated name wl.b0_2 for kotlinx.coroutines.flow.MutableStateFlow; a = compareAndSet. */
public interface b0_2<T> extends kotlinx.coroutines.flow.MutableStateFlow<T>, a0_2<T> {

    /** compareAndSet(expect, update). */
    default boolean a(T expect, T update) {
        return compareAndSet(expect, update);
    }
}
