/*
 * Wraps a MediaPeriod so that its lifecycle can be observed and started early. The delegate is
 * prepared with this wrapper as its callback, and preparation, loading requests and track
 * selections are reported through three hooks. Events reach the outer callback through a
 * MediaPeriodCallbackRelay. prepareInternal may start preparation before the player calls prepare,
 * which then seeks, starts preparation or defers a seek, depending on state. The remaining
 * MediaPeriod calls go straight to the delegate.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.media3.exoplayer.SeekParameters;
import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.SampleStream;
import com.bitmovin.media3.exoplayer.source.TrackGroupArray;
import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;
import com.bitmovin.player.core.upstream.AllocatorHolder;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ObservableMediaPeriod implements MediaPeriod, MediaPeriod.Callback, MediaPeriodProvider {
    public final AllocatorHolder allocatorHolder;
    public final MediaPeriodCallbackRelay callbackHelper;
    public final MediaPeriod delegate;
    public final MediaSource.MediaPeriodId periodId;
    /**
     * Start position owed to the delegate once preparation finishes; null means no seek is owed.
     */
    public Long pendingSeekPositionUs;
    public final Function1<MediaPeriod, Unit> onPeriodPrepared;
    public final Function0<Unit> onLoadingRequested;
    public final Function1<ExoTrackSelection[], Unit> onTracksSelected;
    /**
     * Guards delegate.prepare so that prepareInternal invokes it only once.
     */
    public boolean prepareRequested;
    /**
     * Set only at the end of onPrepared, after any pending seek has been applied.
     */
    public boolean prepared;

    public ObservableMediaPeriod(MediaPeriod delegate, AllocatorHolder allocatorHolder, MediaSource.MediaPeriodId periodId, Function1<? super MediaPeriod, Unit> onPeriodPrepared, Function0<Unit> onLoadingRequested, Function1<? super ExoTrackSelection[], Unit> onTracksSelected) {
        this.delegate = delegate;
        this.allocatorHolder = allocatorHolder;
        this.periodId = periodId;
        this.onPeriodPrepared = (Function1<MediaPeriod, Unit>) onPeriodPrepared;
        this.onLoadingRequested = onLoadingRequested;
        this.onTracksSelected = (Function1<ExoTrackSelection[], Unit>) onTracksSelected;
        this.callbackHelper = new MediaPeriodCallbackRelay(this);
    }

    @Override // com.bitmovin.media3.exoplayer.source.SequenceableLoader.Callback
    public void onContinueLoadingRequested(MediaPeriod source) {
        // The hook runs unconditionally and before the relay, even if prepare has not yet attached
        // an outer callback.
        this.onLoadingRequested.invoke();
        this.callbackHelper.onContinueLoadingRequested(source);
    }

    @Override // com.bitmovin.media3.exoplayer.source.MediaPeriod
    public long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        MediaPeriod mediaPeriod = this.delegate;
        long selectTracks = mediaPeriod.selectTracks(selections, mayRetainStreamFlags, streams, streamResetFlags, positionUs);
        // The hook sees the selections after the delegate has filled the streams, and the
        // delegate's position is returned unchanged.
        this.onTracksSelected.invoke(selections);
        return selectTracks;
    }

    @Override // com.bitmovin.media3.exoplayer.source.MediaPeriod.Callback
    public void onPrepared(MediaPeriod sourcePeriod) {
        synchronized (Boolean.valueOf(this.prepared)) {
            // Order: the hook receives the delegate rather than sourcePeriod, then the relay is
            // told, and only then is a pending seek applied. Observers therefore see preparation
            // before the seek.
            this.onPeriodPrepared.invoke(this.delegate);
            this.callbackHelper.onPrepared(sourcePeriod);
            Long l = this.pendingSeekPositionUs;
            // Example: if prepare(cb, 10_000_000) arrived while preparation was running,
            // 10_000_000 is pending, so the delegate seeks there now. The field is then cleared.
            if (l != null) {
                seekToUs(l.longValue());
            }
            this.pendingSeekPositionUs = null;
            this.prepared = true;
        }
    }

    /**
     * Prepares the delegate with this wrapper as its callback, so delegate events enter through
     * onPrepared and onContinueLoadingRequested. Calls after the first do nothing.
     */
    public final void prepareInternal(long positionUs) {
        synchronized (Boolean.valueOf(this.prepared)) {
            if (!this.prepareRequested) {
                this.prepareRequested = true;
                this.delegate.prepare(this, positionUs);
            }
        }
    }

    @Override // com.bitmovin.media3.exoplayer.source.MediaPeriod
    public void prepare(MediaPeriod.Callback callback, long positionUs) {
        synchronized (Boolean.valueOf(this.prepared)) {
            // Three cases. If already prepared, seek to positionUs now. If nothing has been
            // requested yet, start preparing at positionUs, so no seek is owed. If preparation is
            // running, keep positionUs for onPrepared. The pending field is overwritten in every
            // case, which discards any value createPeriod stored.
            Long valueOf = Long.valueOf(positionUs);
            boolean booleanValue = this.prepared;
            Long l = null;
            if (booleanValue) {
                seekToUs(valueOf.longValue());
            } else {
                if (!this.prepareRequested) {
                    prepareInternal(valueOf.longValue());
                } else {
                    l = valueOf;
                }
            }
            this.pendingSeekPositionUs = l;
        }
        // Attach the caller's callback and replay events that arrived before it.
        MediaPeriodCallbackRelay relay = this.callbackHelper;
        // Storing the callback replaces any earlier one. The replays call it directly with the
        // relay's mediaPeriod, and forwarding is turned on only after both replays.
        relay.callback = callback;
        if (relay.prepared) {
            callback.onPrepared(relay.mediaPeriod);
        }
        if (relay.continueLoadingRequested) {
            callback.onContinueLoadingRequested(relay.mediaPeriod);
        }
        relay.forwarding = true;
    }

    public final MediaPeriod getDelegate() {
        return this.delegate;
    }

    /**
     * Returns the period the wrapped source created. A delegate that is itself a
     * MediaPeriodProvider is asked for its period; otherwise the delegate itself is returned.
     */
    @Override
    public MediaPeriod createPeriod() {
        MediaPeriod delegate = getDelegate();
        MediaPeriodProvider mediaPeriodProvider = delegate instanceof MediaPeriodProvider ? (MediaPeriodProvider) delegate : null;
        return mediaPeriodProvider != null ? mediaPeriodProvider.createPeriod() : delegate;
    }

    @Override // com.bitmovin.media3.exoplayer.source.MediaPeriod
    public long c() {
        return this.delegate.c();
    }

    @Override // com.bitmovin.media3.exoplayer.source.MediaPeriod, com.bitmovin.media3.exoplayer.source.SequenceableLoader
    public boolean isLoading() {
        return this.delegate.isLoading();
    }

    @Override // com.bitmovin.media3.exoplayer.source.MediaPeriod
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        return this.delegate.getAdjustedSeekPositionUs(positionUs, seekParameters);
    }

    @Override // com.bitmovin.media3.exoplayer.source.MediaPeriod, com.bitmovin.media3.exoplayer.source.SequenceableLoader
    public boolean continueLoading(long positionUs) {
        return this.delegate.continueLoading(positionUs);
    }

    @Override // com.bitmovin.media3.exoplayer.source.MediaPeriod
    public long h() {
        return this.delegate.h();
    }

    @Override // com.bitmovin.media3.exoplayer.source.MediaPeriod, com.bitmovin.media3.exoplayer.source.SequenceableLoader
    public void reevaluateBuffer(long positionUs) {
        this.delegate.reevaluateBuffer(positionUs);
    }

    @Override // com.bitmovin.media3.exoplayer.source.MediaPeriod
    public long j() {
        return this.delegate.j();
    }

    @Override // com.bitmovin.media3.exoplayer.source.MediaPeriod
    public List getStreamKeys(List trackSelections) {
        // Always an empty list; neither the selections nor the delegate are consulted.
        return Collections.emptyList();
    }

    /**
     * prepare and onPrepared apply start positions through this method.
     */
    @Override // com.bitmovin.media3.exoplayer.source.MediaPeriod
    public long seekToUs(long positionUs) {
        return this.delegate.seekToUs(positionUs);
    }

    @Override // com.bitmovin.media3.exoplayer.source.MediaPeriod
    public long m() {
        return this.delegate.m();
    }

    @Override // com.bitmovin.media3.exoplayer.source.MediaPeriod
    public void maybeThrowPrepareError() throws IOException {
        this.delegate.maybeThrowPrepareError();
    }

    @Override // com.bitmovin.media3.exoplayer.source.MediaPeriod
    public TrackGroupArray getTrackGroups() {
        TrackGroupArray trackGroups = this.delegate.getTrackGroups();
        return trackGroups;
    }

    @Override // com.bitmovin.media3.exoplayer.source.MediaPeriod
    public void discardBuffer(long positionUs, boolean toKeyframe) {
        this.delegate.discardBuffer(positionUs, toKeyframe);
    }
}
