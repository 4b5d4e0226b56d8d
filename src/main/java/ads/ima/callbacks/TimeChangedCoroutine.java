/*
 * A coroutine block that TimeChangedReference launches once per time-changed event. It refreshes
 * the AdScheduler's schedule with the event's b_4 value, as the Play handler does, but inside the
 * scheduler's scope.
 */
package ads.ima.callbacks;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.ads.AdScheduler;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

@dl.e_2(c = "com.bitmovin.player.advertising.DefaultAdScheduler$onTimeChanged$1", f = "DefaultAdScheduler.kt", l = {}, m = "invokeSuspend")
public final class TimeChangedCoroutine extends dl.i_2 implements il.p_2 {

    public final AdScheduler scheduler;

    public final PlayerEvent.TimeChanged timeChanged;

    @Override
    public final Object invokeSuspend(Object result) {
        // The body makes no suspending call, so updateSchedule runs to completion within this
        // single invocation.
        a.b_2.x(result);
        AdScheduler.updateSchedule$default(scheduler, timeChanged.b_4, false, 6);
        return Unit.INSTANCE;
    }

    public TimeChangedCoroutine(AdScheduler scheduler, PlayerEvent.TimeChanged timeChanged, bl.d_2<? super TimeChangedCoroutine> continuation) {
        super(2, (bl.d_2) continuation);
        this.scheduler = scheduler;
        this.timeChanged = timeChanged;
    }

    @Override
    public final bl.d_2<Unit> create(Object value, bl.d_2<?> completion) {
        // Copies the captured scheduler and event into a new instance tied to the given
        // completion, so each launch has its own state.
        return (bl.d_2<Unit>) (bl.d_2) new TimeChangedCoroutine(scheduler, timeChanged, (bl.d_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The created instance is run at once with Unit as its input, and Unit is returned
        // whatever the update does.
        TimeChangedCoroutine coroutine = (TimeChangedCoroutine) (Object) create((CoroutineScope) scope, (bl.d_2) continuation);
        Object unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
