package yk;

/** Stand-in: yk.EmptyList for kotlin.collections.EmptyList; the same as yk.r_2, INSTANCE is r_2.J. */
public final class EmptyList<E> extends r_2<E> {
    @SuppressWarnings("rawtypes")
    public static final r_2 INSTANCE = r_2.J;

    private EmptyList() {
    }
}
