package lambdas;

/**
 * Stand-in: the name lambdas.SuspendLambda for kotlin.coroutines.jvm.internal.SuspendLambda: a suspend lambda of
 * a given arity on the real ContinuationImpl (so the coroutine machinery runs it as it runs the real one).
 * It does not extend the real SuspendLambda: that one is a FunctionBase&lt;Object&gt;, and javac rejects its
 * subclasses that implement a raw Function2, as the callers' classes do.
 * Subclasses override create(Object, continuations.Continuation); the real create is handed on to that one.
 * Like the real one it is a Continuation, here under the code's Continuation names too.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.ContinuationImpl
        implements kotlin.coroutines.jvm.internal.SuspendFunction, coroutines.SuspendContinuation<Object> {
    private final int arity;

    public SuspendLambda(int arity, continuations.Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    /** The number of parameters, the continuation included. */
    public int getArity() {
        return arity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (Object) create(value,
                (continuations.Continuation<?>) continuations.Continuation.of((kotlin.coroutines.Continuation<Object>) completion));
    }

    /** create(value, completion) under the code's Continuation name; as in the real class, unsupported unless overridden. */
    public continuations.Continuation<?> create(Object value, continuations.Continuation<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public String toString() {
        return getCompletion() == null ? "(suspend lambda " + getClass().getName() + ")" : super.toString();
    }
}
