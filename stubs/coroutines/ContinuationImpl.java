package coroutines;

/**
 * Stand-in: the name coroutines.ContinuationImpl; its callers use it as kotlin.coroutines.jvm.internal.SuspendLambda
 * (arity constructor, create/invoke), so it is lambdas.SuspendLambda (itself a real ContinuationImpl) under another name.
 */
public abstract class ContinuationImpl extends lambdas.SuspendLambda {

    public ContinuationImpl(int arity, continuations.Continuation<Object> completion) {
        super(arity, completion);
    }
}
