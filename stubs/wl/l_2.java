package wl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Stand-in: the obfuscated name wl.l_2, a one-argument Flow operator class (guess: distinctUntilChanged; the real
 * DistinctFlowImpl is not public). It hands on to FlowKt.distinctUntilChanged(flow).
 */
public final class l_2<T> implements flows.Flow<T> {
    private final kotlinx.coroutines.flow.Flow<T> delegate;

    public l_2(kotlinx.coroutines.flow.Flow<T> upstream) {
        this.delegate = FlowKt.distinctUntilChanged(upstream);
    }

    @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        return delegate.collect(collector, continuation);
    }
}
