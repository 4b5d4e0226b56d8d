package inject;

/** Stand-in: the Firebase components' Provider (a lazily got value). */
public interface Provider<T> {
    T get();
}
