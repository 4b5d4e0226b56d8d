package nk;

import dagger.internal.InstanceFactory;

/**
 * Stand-in: the obfuscated name nk.c_2 for dagger.internal.InstanceFactory (a final class); a = create.
 * It holds the real InstanceFactory and hands get() on to it.
 */
public final class c_2<T> implements b_2<T>, dagger.Lazy<T> {
    private final dagger.internal.Factory<T> delegate;

    private c_2(dagger.internal.Factory<T> delegate) {
        this.delegate = delegate;
    }

    /** InstanceFactory.create(instance): the instance must not be null. */
    public static <T> c_2<T> a(T instance) {
        return new c_2<>(InstanceFactory.create(instance));
    }

    /** InstanceFactory.createNullable(instance). */
    public static <T> c_2<T> b(T instance) {
        return new c_2<>(InstanceFactory.createNullable(instance));
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
