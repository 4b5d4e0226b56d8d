/*
 * Keeps the store's audio and video download quality in step with the format carried by media
 * source load events. d0 finds the stored period whose id matches the event's period uid and picks
 * the quality whose id equals the format's J value. When that differs from the stored download
 * quality, it dispatches SetAudioDownloadQuality or SetVideoDownloadQuality and emits the matching
 * DownloadQualityChanged event with the old and new values. Every other MediaSourceEventListener
 * callback here has an empty body. dispose only sets a flag that d0 checks first.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.exoplayer.source.LoadEventInfo;
import com.bitmovin.media3.exoplayer.source.MediaLoadData;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.MediaSourceEventListener;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.actions.SourceAction;
import com.bitmovin.player.core.actions.SourceState;
import com.bitmovin.player.core.actions.SourceStore2;
import com.bitmovin.player.core.events.EventEmitter3;
import com.bitmovin.player.core.source.CombinedPeriodId;
import com.bitmovin.player.core.source.PlaybackUid;
import com.bitmovin.player.core.source.PlaylistUidUtilsKt;
import com.bitmovin.player.core.track.TrackMetadata;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadQualityChangeListener implements Disposable, MediaSourceEventListener {
    public final String sourceId;
    public final SourceStore2 store;
    public final EventEmitter3 eventEmitter;
    /**
     * Once set by dispose, every later d0 call returns at once.
     */
    public boolean disposed;

    public DownloadQualityChangeListener(String sourceId, SourceStore2 store, EventEmitter3 eventEmitter) {
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(eventEmitter, "eventEmitter");
        this.sourceId = sourceId;
        this.store = store;
        this.eventEmitter = eventEmitter;
    }

    @Override
    public final void B0(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) { }

    @Override
    public final void J0(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean wasCanceled) { }

    @Override
    public final void U0(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) { }

    @Override
    public final void c0(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) { }

    /**
     * Works on trackType 1 with the audio state and on 2 with the video state; any other value
     * returns without effect. In both branches the store action is dispatched before the event is
     * emitted.
     */
    @Override
    public final void d0(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        Object periodUid;
        Intrinsics.checkNotNullParameter(mediaLoadData, "mediaLoadData");
        if (this.disposed) {
            return;
        }
        // A null mediaPeriodId or a null uid gives a null playbackUid, which is still handed to
        // matchesUid for each period.
        if (mediaPeriodId == null || (periodUid = mediaPeriodId.a) == null) {
            periodUid = null;
        }
        PlaybackUid playbackUid = periodUid != null ? PlaybackUid.Companion.create(periodUid) : null;
        int trackType = mediaLoadData.b;
        if (trackType == 1) {
            Format format = mediaLoadData.c;
            // Read before the lookup so the emitted event can carry the previous value.
            AudioQuality oldAudioQuality = this.store.getSourceState().audioDownloadQuality.getValue();
            SourceState state = this.store.getSourceState();
            Iterator<CombinedPeriodId> it = state.availableAudio.getValue().keySet().iterator();
            CombinedPeriodId matchingPeriodId;
            // Takes the first period key, in the map's iteration order, that matchesUid accepts;
            // null if none does.
            while (true) {
                if (!it.hasNext()) {
                    matchingPeriodId = null;
                    break;
                }
                matchingPeriodId = it.next();
                if (PlaylistUidUtilsKt.matchesUid(matchingPeriodId, playbackUid)) {
                    break;
                }
            }
            CombinedPeriodId combinedPeriodId = matchingPeriodId;
            List<AudioQuality> value = null;
            // value stays null when no period matched, the period has no selected audio, or the
            // selected track has no quality list; newAudioQuality is then null too.
            if (combinedPeriodId != null) {
                TrackMetadata trackMetadata = state.selectedAudio.getValue().get(combinedPeriodId);
                if (trackMetadata != null) {
                    Map<AudioTrack, List<AudioQuality>> qualitiesPerTrack = state.availableAudio.getValue().get(combinedPeriodId);
                    if (qualitiesPerTrack != null) {
                        value = qualitiesPerTrack.get(trackMetadata.track);
                    }
                }
            }
            AudioQuality newAudioQuality = null;
            if (value != null) {
                Iterator<AudioQuality> it2 = value.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    AudioQuality next = it2.next();
                    String quality = next.id;
                    // With a null format, every quality id is compared against null.
                    String str2 = format != null ? format.J : null;
                    if (Intrinsics.areEqual(quality, str2)) {
                        newAudioQuality = next;
                        break;
                    }
                }
            }
            // Equal values, both null included, end the call with no dispatch and no event.
            // Example: with Q1 stored and the format now matching Q2, it dispatches Q2 and emits
            // (Q1, Q2); with a format matching nothing, it dispatches null and emits (Q1, null).
            if (Intrinsics.areEqual(oldAudioQuality, newAudioQuality)) {
                return;
            }
            this.store.dispatch(new SourceAction.SetAudioDownloadQuality(this.sourceId, newAudioQuality));
            this.eventEmitter.emit(new SourceEvent.AudioDownloadQualityChanged(oldAudioQuality, newAudioQuality));
            return;
        }
        if (trackType == 2) {
            Format format2 = mediaLoadData.c;
            VideoQuality oldVideoQuality = this.store.getSourceState().videoDownloadQuality.getValue();
            SourceState state2 = this.store.getSourceState();
            // Unlike the audio branch, the video lookup ignores any selected track and searches
            // the period's full video quality list.
            Iterator<CombinedPeriodId> it3 = state2.availableVideoQualities.getValue().keySet().iterator();
            CombinedPeriodId matchingPeriodId2;
            while (true) {
                if (!it3.hasNext()) {
                    matchingPeriodId2 = null;
                    break;
                }
                matchingPeriodId2 = it3.next();
                if (PlaylistUidUtilsKt.matchesUid(matchingPeriodId2, playbackUid)) {
                    break;
                }
            }
            CombinedPeriodId combinedPeriodId2 = matchingPeriodId2;
            List<VideoQuality> list;
            if (combinedPeriodId2 == null) {
                // No matching period: fall back to one entry of the available video qualities
                Pair pair = (Pair) yk.p_2.T(MapsKt.toList(state2.availableVideoQualities.getValue()));
                // A null Pair leaves list null, so newVideoQuality ends up null.
                list = pair != null ? (List<VideoQuality>) pair.getSecond() : null;
            } else {
                list = state2.availableVideoQualities.getValue().get(combinedPeriodId2);
            }
            VideoQuality newVideoQuality = null;
            if (list != null) {
                Iterator<VideoQuality> it4 = list.iterator();
                while (true) {
                    if (!it4.hasNext()) {
                        break;
                    }
                    VideoQuality next2 = it4.next();
                    String quality2 = next2.id;
                    String str3 = format2 != null ? format2.J : null;
                    if (Intrinsics.areEqual(quality2, str3)) {
                        newVideoQuality = next2;
                        break;
                    }
                }
            }
            // Same rule as the audio branch: no action and no event when the old and new qualities
            // are equal.
            if (Intrinsics.areEqual(oldVideoQuality, newVideoQuality)) {
                return;
            }
            this.store.dispatch(new SourceAction.SetVideoDownloadQuality(this.sourceId, newVideoQuality));
            this.eventEmitter.emit(new SourceEvent.VideoDownloadQualityChanged(oldVideoQuality, newVideoQuality));
        }
    }

    @Override
    public final void dispose() {
        // Only sets the flag; the listener is not detached from any media source here.
        this.disposed = true;
    }

    @Override
    public final void i0(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) { }
}
