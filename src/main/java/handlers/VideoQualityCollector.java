package handlers;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.core.di2.VideoQualityTracker;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The coroutine body VideoQualityTracker launches on its scope: collects the playing video
 * quality of the playlist store and emits PlayerEvent.VideoPlaybackQualityChanged(old, new) for
 * every change, remembering the last quality on the tracker.
 */
public final class VideoQualityCollector implements Function2<Object, Continuation<? super Unit>, Object> {
    public final VideoQualityTracker tracker;

    public VideoQualityCollector(VideoQualityTracker tracker, Continuation<?> completion) {
        this.tracker = tracker;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        Function2<VideoQuality, Continuation<? super Unit>, Object> onQuality = (quality, cont) -> {
            VideoQuality last = this.tracker.lastVideoQuality;
            if (!Objects.equals(last, quality)) {
                this.tracker.lastVideoQuality = quality;
                this.tracker.eventEmitter.emit(new PlayerEvent.VideoPlaybackQualityChanged(last, quality));
            }
            return Unit.INSTANCE;
        };
        return FlowKt.collect(FlowKt.onEach(this.tracker.store.getPlaybackState().playbackVideoQuality.asFlow(), onQuality), continuation);
    }
}
