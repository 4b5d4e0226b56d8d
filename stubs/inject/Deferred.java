package inject;

/** Stand-in: the Firebase components' Deferred (a provider that may arrive later; handlers run when it does). */
public interface Deferred<T> {
    interface DeferredHandler<T> {
        void onAvailable(Provider<T> provider);
    }

    void whenAvailable(DeferredHandler<T> handler);
}
