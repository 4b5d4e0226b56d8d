package coroutines;

/** Stand-in: the name coroutines.SuspendContinuation for kotlin.coroutines.Continuation; the same thing as continuations.Continuation. */
public interface SuspendContinuation<T> extends coroutine.Completion<T> {
}
