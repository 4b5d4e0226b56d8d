package flows;

/** Stand-in: the name flows.Flow for kotlinx.coroutines.flow.Flow; the same thing as wl.c_2. */
public interface Flow<T> extends wl.Flow<T> {
}
