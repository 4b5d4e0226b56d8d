package wiring;

/** Stand-in: the name wiring.ProviderFactory for dagger.internal.Factory (one Object get()); a sub-interface of nk.b_2, so DoubleCheck takes it. */
public interface ProviderFactory<T> extends nk.b_2<T> {
}
