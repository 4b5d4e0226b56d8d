/** Stand-in: the media engine's ExoPlaybackException (fields Q type, V mediaPeriodId; c() unexpected cause). */
package com.bitmovin.media3.exoplayer;

import com.bitmovin.media3.common.PlaybackException;
import com.bitmovin.media3.exoplayer.source.MediaSource;

public class ExoPlaybackException extends PlaybackException {
    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_RENDERER = 1;
    public static final int TYPE_UNEXPECTED = 2;
    public static final int TYPE_REMOTE = 3;

    /** type. */
    public final int Q;
    /** mediaPeriodId (null when not known). */
    public final MediaSource.MediaPeriodId V;

    public ExoPlaybackException(int type, Throwable cause, int errorCode, MediaSource.MediaPeriodId mediaPeriodId) {
        super(cause == null ? "Playback error" : String.valueOf(cause.getMessage()), cause, errorCode);
        this.Q = type;
        this.V = mediaPeriodId;
    }

    public static ExoPlaybackException createForSource(java.io.IOException cause, int errorCode) {
        return new ExoPlaybackException(TYPE_SOURCE, cause, errorCode, null);
    }

    public static ExoPlaybackException createForUnexpected(RuntimeException cause, int errorCode) {
        return new ExoPlaybackException(TYPE_UNEXPECTED, cause, errorCode, null);
    }

    /** getUnexpectedException; only for TYPE_UNEXPECTED. */
    public RuntimeException c() {
        if (Q != TYPE_UNEXPECTED) {
            throw new IllegalStateException("not an unexpected error");
        }
        return (RuntimeException) getCause();
    }
}
