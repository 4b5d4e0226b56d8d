/** Stand-in: the media engine's MediaSource (C = releaseSource, p = enable, r = disable; MediaSourceCaller.v = onSourceInfoRefreshed). */
package com.bitmovin.media3.exoplayer.source;

import android.os.Handler;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.upstream.Allocator;

import java.io.IOException;

public interface MediaSource {
    void addEventListener(Handler handler, MediaSourceEventListener eventListener);

    void removeEventListener(MediaSourceEventListener eventListener);

    void addDrmEventListener(Handler handler, DrmSessionEventListener eventListener);

    void removeDrmEventListener(DrmSessionEventListener eventListener);

    default Timeline getInitialTimeline() {
        return null;
    }

    default boolean isSingleWindow() {
        return true;
    }

    MediaItem getMediaItem();

    void prepareSource(MediaSourceCaller caller, TransferListener mediaTransferListener, PlayerId playerId);

    void maybeThrowSourceInfoRefreshError() throws IOException;

    /** enable. */
    void p(MediaSourceCaller caller);

    MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs);

    void releasePeriod(MediaPeriod mediaPeriod);

    /** disable. */
    void r(MediaSourceCaller caller);

    /** releaseSource. */
    void C(MediaSourceCaller caller);

    /** Told when a source has a new timeline (v = onSourceInfoRefreshed). */
    interface MediaSourceCaller {
        void v(MediaSource source, Timeline timeline);
    }

    /** Builds sources for media items. */
    interface Factory {
        MediaSource createMediaSource(MediaItem mediaItem);

        default int[] getSupportedTypes() {
            return new int[0];
        }

        /** Sets where the built sources get their DRM session managers; factories without DRM keep none. */
        default Factory setDrmSessionManagerProvider(com.bitmovin.media3.exoplayer.drm.DrmSessionManagerProvider drmSessionManagerProvider) {
            return this;
        }
    }

    /** Identifies a period of a source's timeline (a = periodUid, as in the common MediaPeriodId). */
    class MediaPeriodId extends com.bitmovin.media3.common.MediaPeriodId {
        public MediaPeriodId(Object periodUid) {
            super(periodUid);
        }

        public MediaPeriodId(Object periodUid, long windowSequenceNumber) {
            super(periodUid, windowSequenceNumber);
        }

        public MediaPeriodId copyWithPeriodUid(Object newPeriodUid) {
            return new MediaPeriodId(newPeriodUid);
        }
    }
}
