/*
 * MediaSource wrapper that gives the player shared ObservableMediaPeriod instances from a
 * PlaylistPeriods registry, so a period already created or prepared for a uid is reused.
 * prepareSource routes the wrapped source's timeline callbacks through a TimelineCallbackForwarder
 * built around the caller. Both prepareSource and C report to the MediaSourceListener. Period
 * creation and release lock on the PlaylistPeriods object, the same monitor its synchronized
 * getOrCreatePeriod uses. Listener registration and error checks go straight to the wrapped
 * source.
 */
package com.bitmovin.player.core.source;

import android.os.Handler;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.common.util.UnstableApi;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.MediaSourceEventListener;
import com.bitmovin.media3.exoplayer.upstream.Allocator;

import java.io.IOException;

import media.TimelineCallbackForwarder;

public final class PlaylistMediaSource implements MediaSource {
    public final MediaSourceListener listener;
    public final MediaSource mediaSource;
    /**
     * Set in prepareSource and passed on by C, so C must follow prepareSource or the wrapped
     * source receives null.
     */
    public TimelineCallbackForwarder internalCaller;
    public final PlaylistPeriods playlistState;

    public PlaylistMediaSource(MediaSource mediaSource, PlaylistPeriods playlistState, MediaSourceListener listener) {
        this.mediaSource = mediaSource;
        this.playlistState = playlistState;
        this.listener = listener;
    }

    @Override // com.bitmovin.media3.exoplayer.source.MediaSource
    public boolean isSingleWindow() {
        return true;
    }

    @Override // com.bitmovin.media3.exoplayer.source.MediaSource
    @UnstableApi
    public MediaItem getMediaItem() {
        MediaSource source = this.mediaSource;
        MediaItem mediaItem = source.getMediaItem();
        return mediaItem;
    }

    /**
     * Returns null, so no placeholder timeline is offered before preparation.
     */
    @Override
    public Timeline getInitialTimeline() {
        return null;
    }

    @Override
    @UnstableApi
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        this.mediaSource.maybeThrowSourceInfoRefreshError();
    }

    /**
     * The caller argument is ignored: the wrapped source gets the forwarder it was prepared with,
     * and the listener is told afterwards.
     */
    @Override
    public void C(MediaSourceCaller caller) {
        MediaSource mediaSource = this.mediaSource;
        TimelineCallbackForwarder timelineCallbackForwarder = this.internalCaller;
        mediaSource.C(timelineCallbackForwarder);
        this.listener.onSourceReleased(this);
    }

    @Override
    public void prepareSource(MediaSourceCaller caller, TransferListener transferListener, PlayerId playerId) {
        TimelineCallbackForwarder timelineCallbackForwarder = this.internalCaller = new TimelineCallbackForwarder(this, caller);
        this.mediaSource.prepareSource(timelineCallbackForwarder, transferListener, playerId);
        this.listener.onSourcePrepared(this);
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        PlaylistPeriods playlistPeriods = this.playlistState;
        synchronized (playlistPeriods) {
            // The wrapped source gets back the period it created, unwrapped through
            // MediaPeriodProvider, not the wrapper the player held. The registry entry is then
            // dropped, so the next createPeriod for that uid builds a new wrapper.
            playlistPeriods.source.releasePeriod(mediaPeriod instanceof MediaPeriodProvider ? ((MediaPeriodProvider) mediaPeriod).createPeriod() : mediaPeriod);
            if (mediaPeriod instanceof ObservableMediaPeriod) {
                playlistPeriods.periods.remove(((ObservableMediaPeriod) mediaPeriod).periodId.periodUid);
            }
        }
    }

    @Override
    public MediaPeriod createPeriod(MediaSource.MediaPeriodId mediaPeriodId, Allocator allocator, long startPositionUs) {
        PlaylistPeriods playlistPeriods = this.playlistState;
        synchronized (playlistPeriods) {
            Object periodUid = mediaPeriodId.periodUid;
            // Reuses or creates the wrapper for this uid, then gives it the allocator and start
            // position from this call. The start position becomes the pending seek, which prepare
            // later overwrites.
            ObservableMediaPeriod observableMediaPeriod = playlistPeriods.getOrCreatePeriod(periodUid);
            observableMediaPeriod.allocatorHolder.allocator = allocator;
            observableMediaPeriod.pendingSeekPositionUs = startPositionUs;
        }
        // This lookup runs outside the block but takes the same monitor through the synchronized
        // getOrCreatePeriod.
        Object periodUid = mediaPeriodId.periodUid;
        return playlistPeriods.getOrCreatePeriod(periodUid);
    }

    @Override
    @UnstableApi
    public void addDrmEventListener(Handler p0, DrmSessionEventListener p1) {
        this.mediaSource.addDrmEventListener(p0, p1);
    }

    @Override
    @UnstableApi
    public void removeDrmEventListener(DrmSessionEventListener p0) {
        this.mediaSource.removeDrmEventListener(p0);
    }

    @Override
    @UnstableApi
    public void addEventListener(Handler p0, MediaSourceEventListener p1) {
        this.mediaSource.addEventListener(p0, p1);
    }

    @Override
    @UnstableApi
    public void p(MediaSourceCaller p0) {
        this.mediaSource.p(p0);
    }

    @Override
    @UnstableApi
    public void r(MediaSourceCaller p0) {
        this.mediaSource.r(p0);
    }

    @Override
    @UnstableApi
    public void removeEventListener(MediaSourceEventListener p0) {
        this.mediaSource.removeEventListener(p0);
    }
}
