package dl;

/**
 * Stand-in: the obfuscated name dl.c_2 for kotlin.coroutines.jvm.internal.ContinuationImpl; a
 * subclass of it that is also a bl.d_2.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements bl.d_2<Object> {
    public c_2(bl.d_2<?> completion) {
        super((kotlin.coroutines.Continuation) completion);
    }

    public c_2(bl.d_2<?> completion, kotlin.coroutines.CoroutineContext context) {
        super((kotlin.coroutines.Continuation) completion, context);
    }
}
