package coroutine;

/** Stand-in: the name coroutine.Completion for kotlin.coroutines.Continuation; the same thing as continuations.Continuation. */
public interface Completion<T> extends continuations.Continuation<T> {
}
