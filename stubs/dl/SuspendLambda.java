package dl;

/**
 * Stand-in: dl.SuspendLambda for kotlin.coroutines.jvm.internal.SuspendLambda; the same class as
 * dl.i_2, for subclasses that write create(Object, bl.Continuation).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class SuspendLambda extends i_2 {
    public SuspendLambda(int arity, bl.d_2<?> completion) {
        super(arity, completion);
    }

    public SuspendLambda(int arity) {
        super(arity);
    }

    /** create(value, completion) with a bl.Continuation completion; subclasses override it. */
    public bl.Continuation<?> create(Object value, bl.Continuation<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public bl.d_2<?> create(Object value, bl.d_2<?> completion) {
        return create(value, bl.Continuation.of((kotlin.coroutines.Continuation) completion));
    }
}
