package continuations;

/**
 * Stand-in: the name continuations.Continuation for kotlin.coroutines.Continuation; a sub-interface of it.
 * coroutine.Completion and coroutines.SuspendContinuation extend it in one chain.
 */
public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {

    /** The continuation itself when it is of the code's names already, else an adapter that hands on to it. */
    @SuppressWarnings("unchecked")
    static <T> coroutines.SuspendContinuation<T> of(kotlin.coroutines.Continuation<? super T> continuation) {
        if (continuation == null || continuation instanceof coroutines.SuspendContinuation) {
            return (coroutines.SuspendContinuation<T>) continuation;
        }
        return new ContinuationAdapter<>(continuation);
    }
}
