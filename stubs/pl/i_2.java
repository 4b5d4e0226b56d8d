package pl;

/** Stand-in: the obfuscated name pl.i_2 for kotlin.reflect.KProperty; a sub-interface of it. */
public interface i_2<V> extends kotlin.reflect.KProperty<V> {
}
