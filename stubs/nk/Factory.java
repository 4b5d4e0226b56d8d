package nk;

/** Stand-in: the name nk.Factory for dagger.internal.Factory; the same thing as nk.b_2. */
public interface Factory<T> extends b_2<T> {
}
