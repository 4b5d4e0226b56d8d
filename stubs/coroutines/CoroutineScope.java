package coroutines;

/** Stand-in: the name coroutines.CoroutineScope for kotlinx.coroutines.CoroutineScope; the same thing as tl.c0_2. */
public interface CoroutineScope extends tl.CoroutineScope {
}
