package coroutinesinternal;

/**
 * Stand-in: the name coroutinesinternal.SuspendLambdaBase for kotlin.coroutines.jvm.internal.SuspendLambda;
 * lambdas.SuspendLambda whose subclasses override create(Object, coroutines.SuspendContinuation).
 */
public abstract class SuspendLambdaBase extends lambdas.SuspendLambda {

    public SuspendLambdaBase(int arity, coroutines.SuspendContinuation<Object> completion) {
        super(arity, completion);
    }

    @Override
    @SuppressWarnings("unchecked")
    public continuations.Continuation<?> create(Object value, continuations.Continuation<?> completion) {
        return create(value, (coroutines.SuspendContinuation<?>) continuations.Continuation.of((kotlin.coroutines.Continuation<Object>) completion));
    }

    /** create(value, completion) under the name coroutines.SuspendContinuation; unsupported unless overridden. */
    public coroutines.SuspendContinuation<?> create(Object value, coroutines.SuspendContinuation<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }
}
