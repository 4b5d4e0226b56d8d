package flows;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Stand-in: the name flows.FlowAdapter, a flows.Flow over a real Flow (guess); hands collect on to it. */
public final class FlowAdapter<T> implements Flow<T> {
    private final kotlinx.coroutines.flow.Flow<T> delegate;

    public FlowAdapter(kotlinx.coroutines.flow.Flow<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        return delegate.collect(collector, continuation);
    }
}
