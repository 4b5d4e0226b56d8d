/** Stand-in: the media engine's ExoPlayerImplInternal: owns the playback thread (looper S). */
package com.bitmovin.media3.exoplayer;

import android.os.HandlerThread;
import android.os.Looper;

public final class ExoPlayerImplInternal {
    public final HandlerThread playbackThread;
    /** playbackLooper. */
    public final Looper S;

    public ExoPlayerImplInternal() {
        this.playbackThread = new HandlerThread("ExoPlayer:Playback", android.os.Process.THREAD_PRIORITY_AUDIO);
        this.playbackThread.start();
        this.S = playbackThread.getLooper();
    }

    public void release() {
        playbackThread.quitSafely();
    }

    /** An update of the playback info sent from the playback thread to the application thread. */
    public static final class PlaybackInfoUpdate {
        /** playbackInfo. */
        public PlaybackInfo b;
        /** operationAcks. */
        public int c;
        /** positionDiscontinuity. */
        public boolean d;
        /** discontinuityReason. */
        public int e;
        /** hasPlayWhenReadyChangeReason. */
        public boolean f;
        /** playWhenReadyChangeReason. */
        public int g;
        public boolean a;

        public PlaybackInfoUpdate(PlaybackInfo playbackInfo) {
            this.b = playbackInfo;
        }

        public void incrementPendingOperationAcks(int operationAcks) {
            this.a |= operationAcks > 0;
            this.c += operationAcks;
        }
    }
}
