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
        // Start adds startOffset to the local window start time. End is the local session start
        // plus the duration, e.g. 1000 + 30000 gives 31000.
        long start = WindowInformationKt.getLocalWindowStartTime(windowInformation) + windowInformation.startOffset;
        long end = windowInformation.localSessionStartTime + windowInformation.duration;
        liveEdgeProvider.liveEdgeCapture = new LiveEdgeCapture(start, end);
        return Unit.INSTANCE;
    }
}
