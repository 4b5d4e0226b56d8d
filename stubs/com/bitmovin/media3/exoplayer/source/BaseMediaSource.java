/**
 * Stand-in: the media engine's BaseMediaSource: caller bookkeeping and event dispatchers shared by the sources
 * (U = createEventDispatcher).
 */
package com.bitmovin.media3.exoplayer.source;

import android.os.Handler;

import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseMediaSource implements MediaSource {
    public final List<MediaSourceCaller> mediaSourceCallers = new ArrayList<>();
    public final Set<MediaSourceCaller> enabledMediaSourceCallers = new HashSet<>();
    public final MediaSourceEventListener.EventDispatcher eventDispatcher = new MediaSourceEventListener.EventDispatcher();
    public final DrmSessionEventListener.EventDispatcher drmEventDispatcher = new DrmSessionEventListener.EventDispatcher();
    public Timeline timeline;
    public PlayerId playerId;
    public TransferListener mediaTransferListener;

    protected abstract void prepareSourceInternal(TransferListener mediaTransferListener);

    protected abstract void releaseSourceInternal();

    /** refreshSourceInfo: keeps the timeline and tells every caller. */
    protected final void refreshSourceInfo(Timeline timeline) {
        this.timeline = timeline;
        for (MediaSourceCaller caller : new ArrayList<>(mediaSourceCallers)) {
            caller.v(this, timeline);
        }
    }

    /** createEventDispatcher(mediaPeriodId). */
    protected final MediaSourceEventListener.EventDispatcher U(MediaPeriodId mediaPeriodId) {
        return eventDispatcher.withParameters(0, mediaPeriodId);
    }

    protected final MediaSourceEventListener.EventDispatcher createEventDispatcher(MediaPeriodId mediaPeriodId) {
        return U(mediaPeriodId);
    }

    protected final DrmSessionEventListener.EventDispatcher createDrmEventDispatcher(MediaPeriodId mediaPeriodId) {
        return drmEventDispatcher.withParameters(0, mediaPeriodId);
    }

    /** createDrmEventDispatcher(mediaPeriodId). */
    protected final DrmSessionEventListener.EventDispatcher S(MediaPeriodId mediaPeriodId) {
        return createDrmEventDispatcher(mediaPeriodId);
    }

    @Override
    public final void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
        eventDispatcher.addEventListener(handler, eventListener);
    }

    @Override
    public final void removeEventListener(MediaSourceEventListener eventListener) {
        eventDispatcher.removeEventListener(eventListener);
    }

    @Override
    public final void addDrmEventListener(Handler handler, DrmSessionEventListener eventListener) {
        drmEventDispatcher.addEventListener(handler, eventListener);
    }

    @Override
    public final void removeDrmEventListener(DrmSessionEventListener eventListener) {
        drmEventDispatcher.removeEventListener(eventListener);
    }

    @Override
    public final void prepareSource(MediaSourceCaller caller, TransferListener mediaTransferListener, PlayerId playerId) {
        this.playerId = playerId;
        mediaSourceCallers.add(caller);
        // The first caller starts preparation; the media engine's base also records the calling
        // thread's looper and rejects a later prepare from another looper.
        if (mediaSourceCallers.size() == 1) {
            this.mediaTransferListener = mediaTransferListener;
            enabledMediaSourceCallers.add(caller);
            prepareSourceInternal(mediaTransferListener);
        } else if (timeline != null) {
            p(caller);
            caller.v(this, timeline);
        }
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws java.io.IOException {
    }

    @Override
    public final void p(MediaSourceCaller caller) {
        // Only adds to the set; the media engine's base calls enableInternal when the set goes
        // from empty to non-empty, and its disable calls disableInternal on the reverse.
        enabledMediaSourceCallers.add(caller);
    }

    @Override
    public final void r(MediaSourceCaller caller) {
        enabledMediaSourceCallers.remove(caller);
    }

    @Override
    public final void C(MediaSourceCaller caller) {
        mediaSourceCallers.remove(caller);
        enabledMediaSourceCallers.remove(caller);
        if (mediaSourceCallers.isEmpty()) {
            timeline = null;
            playerId = null;
            mediaTransferListener = null;
            releaseSourceInternal();
        }
    }
}
