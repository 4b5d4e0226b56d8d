package bl;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in: bl.Continuation for kotlin.coroutines.Continuation; the same interface as bl.d_2.
 * Wrapper lets a real Continuation (from kotlinx.coroutines) be passed where this type is needed;
 * it hands every call on to it.
 */
public interface Continuation<T> extends d_2<T> {
    /** The given continuation as a bl.Continuation: itself if it is one, else a Wrapper. */
    @SuppressWarnings("unchecked")
    static <T> Continuation<T> of(kotlin.coroutines.Continuation<? super T> continuation) {
        if (continuation == null || continuation instanceof Continuation) {
            return (Continuation<T>) continuation;
        }
        return new Wrapper<>(continuation);
    }

    final class Wrapper<T> implements Continuation<T> {
        private final kotlin.coroutines.Continuation<? super T> delegate;

        public Wrapper(kotlin.coroutines.Continuation<? super T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }

        @Override
        public String toString() {
            return delegate.toString();
        }
    }
}
