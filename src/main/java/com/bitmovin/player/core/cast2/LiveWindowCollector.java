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
        // Start is the start position in the session (the window offset plus the position in the
        // window). End, the capture time, is the local time at the window's end: the local session
        // start plus the window offset and the duration, e.g. 1000 + 5000 + 30000 gives 36000.
        long start = LiveWindowKt.getWindowOffset(windowInformation) + windowInformation.startPositionInWindow;
        long end = windowInformation.localSessionStartTime + LiveWindowKt.getWindowOffset(windowInformation) + windowInformation.duration;
        liveEdgeProvider.liveEdge = new LiveEdgeCapture(start, end);
        return Unit.INSTANCE;
    }
}
