package dl;

import kotlin.coroutines.Continuation;

/**
 * Stand-in: the obfuscated name dl.i_2 for kotlin.coroutines.jvm.internal.SuspendLambda; a subclass
 * of it that is also a bl.d_2. Subclasses write create(Object, bl.d_2); the real create(Object,
 * Continuation) that kotlinx.coroutines calls hands on to it, wrapping the completion if needed.
 * It is a real Function2 (receiver, continuation), the shape of every coroutine body written with
 * it, so it can be handed to launch / withContext.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements bl.d_2<Object>, kotlin.jvm.functions.Function2<Object, Object, Object> {
    public i_2(int arity, bl.d_2<?> completion) {
        super(arity, (Continuation) completion);
    }

    public i_2(int arity) {
        super(arity);
    }

    /** create(value, completion) with a bl.d_2 completion; subclasses override it. */
    public bl.d_2<?> create(Object value, bl.d_2<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<kotlin.Unit>) (Continuation) create(value, (bl.d_2<?>) bl.Continuation.of((Continuation) completion));
    }
}
