package factory;

/** Stand-in: the name factory.InstanceFactory for dagger.internal.Factory (one Object get()); a sub-interface of nk.b_2, so DoubleCheck takes it. */
public interface InstanceFactory<T> extends nk.b_2<T> {
}
