/*
 * Registry of ObservableMediaPeriod wrappers for one MediaSource, keyed by period uid.
 * getOrCreatePeriod returns the existing wrapper or builds one whose hooks report preparation,
 * loading requests and track selections to the MediaSourceListener, tagging period events with the
 * uid. PlaylistMediaSource creates and releases entries while holding this object's monitor.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlaylistPeriods {
    /**
     * Insertion-ordered map from period uid to wrapper. PlaylistMediaSource.releasePeriod removes
     * entries.
     */
    public final LinkedHashMap periods;
    public final MediaSourceListener listener;
    public final MediaSource source;
    public Timeline timeline;
    /**
     * Always false; no code here changes it.
     */
    public final boolean seekable;

    public PlaylistPeriods(MediaSource source, MediaSourceListener mediaSourceListener) {
        this.source = source;
        this.listener = mediaSourceListener;
        this.seekable = false;
        this.periods = new LinkedHashMap();
    }

    /**
     * Synchronized on this registry, which PlaylistMediaSource also locks, so lookup and insertion
     * cannot interleave with its period creation or release.
     */
    public synchronized ObservableMediaPeriod getOrCreatePeriod(final Object periodUid) {
        ObservableMediaPeriod observableMediaPeriod;
        LinkedHashMap linkedHashMapPeriods = this.periods;
        Object existing = linkedHashMapPeriods.get(periodUid);
        if (existing == null) {
            // The preparation and track hooks capture periodUid so the listener can tell which
            // period fired; the loading hook carries no uid.
            Function1<MediaPeriod, Unit> onPeriodPrepared = new Function1<MediaPeriod, Unit>() {
                @Override
                public Unit invoke(MediaPeriod it) {
                    listener.onPeriodPrepared(periodUid, it);
                    return Unit.INSTANCE;
                }
            };
            Function0<Unit> onLoadingRequested = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    listener.onLoadingRequested();
                    return Unit.INSTANCE;
                }
            };
            Function1<ExoTrackSelection[], Unit> onTracksSelected = new Function1<ExoTrackSelection[], Unit>() {
                @Override
                public Unit invoke(ExoTrackSelection[] it) {
                    listener.onTracksSelected(periodUid, it);
                    return Unit.INSTANCE;
                }
            };
            // The wrapper is stored only after creation returns, so a createPeriod that throws
            // leaves no entry. Repeated calls for the same uid return the same instance.
            observableMediaPeriod = ObservablePeriodFactory.create(this.source, periodUid, onPeriodPrepared, onLoadingRequested, onTracksSelected);
            linkedHashMapPeriods.put(periodUid, observableMediaPeriod);
        } else {
            observableMediaPeriod = (ObservableMediaPeriod) existing;
        }
        return observableMediaPeriod;
    }
}
