package com.bitmovin.player.core.cast2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Each emission replaces the target's live edge capture; only the latest window information is
 * kept.
 */
public final class LiveWindowCollector<T> implements FlowCollector {

    public final LiveEdgeProvider target;

    public LiveWindowCollector(LiveEdgeProvider liveEdgeProvider) {
        this.target = liveEdgeProvider;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        LiveWindowInformation windowInformation = (LiveWindowInformation) obj;
        LiveEdgeProvider liveEdgeProvider = this.target;
        // Start adds the start position to the local window start time (local session start plus
        // the window offset). End is the local session start
        // plus the duration, e.g. 1000 + 30000 gives 31000.
        long start = windowInformation.localSessionStartTime + LiveWindowKt.getWindowOffset(windowInformation) + windowInformation.startPositionInWindow;
        long end = windowInformation.localSessionStartTime + windowInformation.duration;
        liveEdgeProvider.liveEdge = new LiveEdgeCapture(start, end);
        return Unit.INSTANCE;
    }
}
