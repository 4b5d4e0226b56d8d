package scopes;

/** Stand-in: the name scopes.CoroutineScope for kotlinx.coroutines.CoroutineScope. */
public interface CoroutineScope extends coroutines.CoroutineScope {
}
