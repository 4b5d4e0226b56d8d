package tl;

/** Stand-in: the name tl.CoroutineScope for kotlinx.coroutines.CoroutineScope; the same thing as tl.c0_2. */
public interface CoroutineScope extends c0_2 {
}
