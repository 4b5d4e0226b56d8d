package nk;

/** Stand-in: the obfuscated name nk.b_2 for dagger.internal.Factory; a sub-interface of it, so DoubleCheck takes it. */
public interface b_2<T> extends dagger.internal.Factory<T> {
}
