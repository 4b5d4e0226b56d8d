package inject;

/** Stand-in: the Firebase components' Deferred under a second invented name; its Handler is a DeferredHandler. */
public interface DeferredValue<T> extends Deferred<T> {
    interface Handler<T> extends Deferred.DeferredHandler<T> {
        void handle(ValueProvider<T> provider);

        @Override
        default void onAvailable(Provider<T> provider) {
            handle(provider instanceof ValueProvider ? (ValueProvider<T>) provider : provider::get);
        }
    }
}
