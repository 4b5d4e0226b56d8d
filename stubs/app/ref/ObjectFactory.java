package app.ref;

/** Stand-in: the name app.ref.ObjectFactory for dagger.internal.Factory (one Object get()); a sub-interface of nk.b_2, so DoubleCheck takes it. */
public interface ObjectFactory<T> extends nk.b_2<T> {
}
