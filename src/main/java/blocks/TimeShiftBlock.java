package blocks;

import com.bitmovin.player.core.cast2.LiveTimeShiftController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * Body of LiveTimeShiftController's time-shift job, which runs on a live source while playback is
 * paused or stalled and after every time shift: once a second it checks whether the position fell
 * out of the DVR window (the controller then emits DvrWindowExceeded), and ends when it did.
 */
public final class TimeShiftBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public static final long CHECK_INTERVAL_MS = 1000L;

    public final LiveTimeShiftController controller;

    public int label;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public TimeShiftBlock(LiveTimeShiftController controller, Continuation<? super TimeShiftBlock> completion) {
        super(2, (Continuation) completion);
        this.controller = controller;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new TimeShiftBlock(this.controller, (Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((TimeShiftBlock) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                // Back from the wait: check the window, and stop once it was exceeded.
                if (LiveTimeShiftController.checkDvrWindowExceeded(this.controller)) {
                    return Unit.INSTANCE;
                }
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (true) {
            this.label = 1;
            if (DelayKt.delay(CHECK_INTERVAL_MS, this) == suspended) {
                return suspended;
            }
            if (LiveTimeShiftController.checkDvrWindowExceeded(this.controller)) {
                return Unit.INSTANCE;
            }
        }
    }
}
