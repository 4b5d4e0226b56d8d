/*
 * Callback contract that PlaylistMediaSource and PlaylistPeriods use to report source preparation
 * and release, per-period preparation and track selection keyed by period uid, and loading
 * requests. It is Disposable, so implementers also own cleanup.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;
import com.bitmovin.player.base.internal.Disposable;

import java.util.List;

public interface MediaSourceListener extends Disposable {
    void onSourceInfoRefreshed(MediaSource mediaSource, Timeline timeline);

    void onFormatsChanged(List<Format> list);

    void onTracksSelected(Object periodUid, ExoTrackSelection[] selections);

    void onSourcePrepared(MediaSource mediaSource);

    void onSourceReleased(MediaSource mediaSource);

    void onPeriodPrepared(Object periodUid, MediaPeriod mediaPeriod);

    void onLoadingRequested();
}
