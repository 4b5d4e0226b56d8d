package handlers;

import com.bitmovin.player.core.actions.PlayerAction;
import com.bitmovin.player.core.di2.VideoQualityTracker;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The coroutine body VideoQualityTracker launches next to VideoQualityCollector: follows the
 * playlist's active source; when another source becomes active, the playing video quality of the
 * previous one no longer applies and is cleared until the new source reports its first format.
 */
public final class SourceStateCollector implements Function2<Object, Continuation<? super Unit>, Object> {
    public final VideoQualityTracker tracker;
    private String lastSourceId;
    private boolean first = true;

    public SourceStateCollector(VideoQualityTracker tracker, Continuation<?> completion) {
        this.tracker = tracker;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        Function2<String, Continuation<? super Unit>, Object> onSource = (sourceId, cont) -> {
            boolean changed = !this.first && !Objects.equals(this.lastSourceId, sourceId);
            this.first = false;
            this.lastSourceId = sourceId;
            if (changed) {
                this.tracker.store.dispatch(new PlayerAction.SetPlaybackVideoQuality(null));
            }
            return Unit.INSTANCE;
        };
        return FlowKt.collect(FlowKt.onEach(this.tracker.store.getPlaybackState().activeSourceId.asFlow(), onSource), continuation);
    }
}
