package tl;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for kotlinx.coroutines.internal.ContextScope (a final class): a scope that only holds a context.
 * It is of every CoroutineScope name of the code (scopes.TaskScope is the last of their chain).
 */
public final class ContextScope implements scopes.TaskScope {
    private final CoroutineContext coroutineContext;

    public ContextScope(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    /** The scope itself when it already is of the code's names, else a ContextScope over its context. */
    public static ContextScope of(kotlinx.coroutines.CoroutineScope scope) {
        if (scope instanceof ContextScope) {
            return (ContextScope) scope;
        }
        return new ContextScope(scope.getCoroutineContext());
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + coroutineContext + ')';
    }
}
