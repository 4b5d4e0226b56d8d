package lang;

/** Stand-in: the readable name lang.Lazy for kotlin.Lazy; a sub-interface of the real one. */
public interface Lazy<T> extends kotlin.Lazy<T> {
}
