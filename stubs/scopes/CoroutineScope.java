package scopes;

/** Stand-in: the name scopes.CoroutineScope for kotlinx.coroutines.CoroutineScope; the same thing as tl.c0_2. */
public interface CoroutineScope extends coroutines.CoroutineScope {
}
