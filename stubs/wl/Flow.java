package wl;

/** Stand-in: the name wl.Flow for kotlinx.coroutines.flow.Flow; the same thing as wl.c_2. */
public interface Flow<T> extends c_2<T> {
}
