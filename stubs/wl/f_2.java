package wl;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.internal.NopCollector;

/**
 * Stand-in: the obfuscated name wl.f_2, the block of kotlinx.coroutines.flow.FlowKt.launchIn (guess): a suspend
 * lambda that collects the flow with the real NopCollector.
 */
public final class f_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    private final kotlinx.coroutines.flow.Flow<?> flow;
    private int label;

    @SuppressWarnings("unchecked")
    public f_2(kotlinx.coroutines.flow.Flow<?> flow, Continuation<?> completion) {
        super(2, (Continuation<Object>) completion);
        this.flow = flow;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (((kotlinx.coroutines.flow.Flow) flow).collect(NopCollector.INSTANCE, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new f_2(flow, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((f_2) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
