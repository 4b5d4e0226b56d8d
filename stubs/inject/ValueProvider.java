package inject;

/** Stand-in: the Firebase components' Provider under a second invented name; a sub-interface of Provider. */
public interface ValueProvider<T> extends Provider<T> {
}
