package wl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.internal.AbortFlowException;

/**
 * Stand-in: the obfuscated name wl.n_2, the collector of kotlinx.coroutines.flow.FlowKt.first() (guess): it keeps
 * the first value in the given ref (field J) and stops the flow with the real AbortFlowException owned by itself.
 */
public final class n_2 implements FlowCollector<Object> {
    private final jl.b0_2<Object> result;

    public n_2(jl.b0_2<Object> result) {
        this.result = result;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        result.J = value;
        throw new AbortFlowException(this);
    }
}
