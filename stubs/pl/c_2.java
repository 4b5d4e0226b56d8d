package pl;

/** Stand-in: the obfuscated name pl.c_2 for kotlin.reflect.KClass (d = simpleName); a sub-interface of it. */
public interface c_2<T> extends kotlin.reflect.KClass<T> {
    default String d() {
        return getSimpleName();
    }
}
