package scopes;

/** Stand-in: the name scopes.TaskScope for kotlinx.coroutines.CoroutineScope. */
public interface TaskScope extends CoroutineScope {
}
