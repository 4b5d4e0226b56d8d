package continuations;

import kotlin.coroutines.CoroutineContext;

/** Stand-in part (adapter): a real kotlin.coroutines.Continuation seen under the code's Continuation names; hands every call on to it. */
public final class ContinuationAdapter<T> implements coroutines.SuspendContinuation<T> {
    private final kotlin.coroutines.Continuation<? super T> delegate;

    public ContinuationAdapter(kotlin.coroutines.Continuation<? super T> delegate) {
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
