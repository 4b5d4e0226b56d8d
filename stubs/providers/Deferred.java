package providers;

/** Stand-in: the name providers.Deferred for a value provider (javax.inject.Provider-like); get() gives the value. */
public interface Deferred extends javax.inject.Provider<Object> {
    @Override
    Object get();
}
