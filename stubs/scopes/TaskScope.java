package scopes;

/** Stand-in: the name scopes.TaskScope for kotlinx.coroutines.CoroutineScope; the same thing as tl.c0_2. */
public interface TaskScope extends CoroutineScope {
}
