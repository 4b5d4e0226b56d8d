/**
 * Stand-in: the media engine's Download: a request and its state (a request, b state, c startTimeMs,
 * d updateTimeMs, e contentLength, f stopReason, g failureReason, h progress; real names request/state too).
 */
package com.bitmovin.media3.exoplayer.offline;

public final class Download {
    public static final int STATE_QUEUED = 0;
    public static final int STATE_STOPPED = 1;
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_COMPLETED = 3;
    public static final int STATE_FAILED = 4;
    public static final int STATE_REMOVING = 5;
    public static final int STATE_RESTARTING = 7;
    public static final int FAILURE_REASON_NONE = 0;
    public static final int FAILURE_REASON_UNKNOWN = 1;
    public static final int STOP_REASON_NONE = 0;

    public final DownloadRequest a;
    public final int b;
    public final long c;
    public final long d;
    public final long e;
    public final int f;
    public final int g;
    public final DownloadProgress h;
    public final DownloadRequest request;
    public final int state;

    public Download(DownloadRequest request, int state, long startTimeMs, long updateTimeMs, long contentLength, int stopReason,
                    int failureReason, DownloadProgress progress) {
        // Media3 also rejects a non-zero stop reason for a queued or downloading state; this stub
        // checks only the failure reason.
        if ((failureReason == FAILURE_REASON_NONE) != (state != STATE_FAILED)) {
            throw new IllegalArgumentException("failureReason " + failureReason + " with state " + state);
        }
        this.a = this.request = request;
        this.b = this.state = state;
        this.c = startTimeMs;
        this.d = updateTimeMs;
        this.e = contentLength;
        this.f = stopReason;
        this.g = failureReason;
        this.h = progress == null ? new DownloadProgress() : progress;
    }

    public boolean isTerminalState() {
        return state == STATE_COMPLETED || state == STATE_FAILED;
    }

    public long getBytesDownloaded() {
        return h.bytesDownloaded;
    }

    public float getPercentDownloaded() {
        return h.percentDownloaded;
    }
}
