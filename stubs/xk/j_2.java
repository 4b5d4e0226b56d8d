package xk;

/** Stand-in: the obfuscated name xk.j_2 for kotlin.Lazy; a sub-interface of it. */
public interface j_2<T> extends kotlin.Lazy<T> {
}
