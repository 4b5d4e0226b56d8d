package inject;

/** Stand-in: the name inject.DependencyFactory for dagger.internal.Factory (one Object get()); a sub-interface of nk.b_2, so DoubleCheck takes it. */
public interface DependencyFactory<T> extends nk.b_2<T> {
}
