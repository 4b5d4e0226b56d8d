package basics;

/** Stand-in: the readable name basics.LazyRef for kotlin.Lazy (guess); same type as lang.Lazy. */
public interface LazyRef<T> extends lang.Lazy<T> {
}
