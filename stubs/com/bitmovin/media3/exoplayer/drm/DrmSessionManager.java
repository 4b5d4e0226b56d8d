/** Stand-in: the media engine's DrmSessionManager; DRM_UNSUPPORTED serves clear content only. */
package com.bitmovin.media3.exoplayer.drm;

import android.os.Looper;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;

public interface DrmSessionManager {
    DrmSessionManager DRM_UNSUPPORTED = new DrmSessionManager() {
        @Override
        public void setPlayer(Looper playbackLooper, PlayerId playerId) {
        }

        @Override
        public DrmSession acquireSession(DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
            if (DrmFormats.drmInitDataOf(format) == null) {
                return null;
            }
            return new ErrorStateDrmSession(new DrmSession.DrmSessionException(
                    new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME), 6001));
        }

        @Override
        public int getCryptoType(Format format) {
            return DrmFormats.drmInitDataOf(format) != null ? 1 : 0;
        }
    };

    default void prepare() {
    }

    default void release() {
    }

    void setPlayer(Looper playbackLooper, PlayerId playerId);

    default DrmSessionReference preacquireSession(DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        return DrmSessionReference.EMPTY;
    }

    DrmSession acquireSession(DrmSessionEventListener.EventDispatcher eventDispatcher, Format format);

    /** 0 none, 1 unsupported, 2 framework. */
    int getCryptoType(Format format);

    /** A session held in advance; release lets it go. */
    interface DrmSessionReference {
        DrmSessionReference EMPTY = () -> {
        };

        void release();
    }
}
