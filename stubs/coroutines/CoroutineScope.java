package coroutines;

/** Stand-in: the name coroutines.CoroutineScope for kotlinx.coroutines.CoroutineScope. */
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
