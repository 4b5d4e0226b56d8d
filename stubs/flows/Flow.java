package flows;

/** Stand-in: the name flows.Flow for kotlinx.coroutines.flow.Flow. */
public interface Flow<T> extends kotlinx.coroutines.flow.Flow<T> {
}
