package tl;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * Stand-in for kotlinx.coroutines.StandaloneCoroutine (package-private there): the coroutine that launch
 * returns, built on the real AbstractCoroutine. It is of the code's Job names, of every CoroutineScope
 * name and of every Continuation name, so blocks that cast their receiver or completion get what they cast to.
 */
public class StandaloneCoroutine extends AbstractCoroutine<Unit>
        implements kotlinx.coroutines.Job, scopes.TaskScope, coroutines.SuspendContinuation<Unit> {

    public StandaloneCoroutine(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }

    @Override
    protected boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }
}
