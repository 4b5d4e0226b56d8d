package flows;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Stand-in: the name flows.FlowCollectJob(flow, action) for kotlinx.coroutines.flow.FlowKt.onEach (guess):
 * the flow that runs the suspend action on each value before passing it on. Hands on to onEach.
 */
public final class FlowCollectJob<T> implements Flow<T> {
    private final kotlinx.coroutines.flow.Flow<T> delegate;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public FlowCollectJob(kotlinx.coroutines.flow.Flow<T> upstream, Function2 action) {
        this.delegate = FlowKt.onEach(upstream, action);
    }

    @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        return delegate.collect(collector, continuation);
    }
}
