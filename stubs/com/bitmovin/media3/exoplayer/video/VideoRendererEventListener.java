/**
 * Stand-in: the media engine's VideoRendererEventListener (K videoSizeChanged, k decoderReleased, x codecError,
 * e a fork no-arg event); EventDispatcher{a handler, b listener}.
 */
package com.bitmovin.media3.exoplayer.video;

import android.os.Handler;

import com.bitmovin.media3.common.VideoSize;

public interface VideoRendererEventListener {
    default void K(VideoSize videoSize) {
    }

    default void k(String decoderName) {
    }

    default void x(Exception videoCodecError) {
    }

    default void e() {
    }

    /** videoInputFormatChanged. */
    default void N(com.bitmovin.media3.common.Format format, com.bitmovin.media3.exoplayer.DecoderReuseEvaluation decoderReuseEvaluation) {
    }

    final class EventDispatcher {
        public final Handler a;
        public final VideoRendererEventListener b;

        public EventDispatcher(Handler handler, VideoRendererEventListener listener) {
            // A null handler with a listener is kept as null here, so events are dropped; media3
            // throws instead.
            this.a = listener != null ? handler : null;
            this.b = listener;
        }

        public void videoSizeChanged(VideoSize videoSize) {
            if (a != null) {
                a.post(() -> b.K(videoSize));
            }
        }

        public void decoderReleased(String decoderName) {
            if (a != null) {
                a.post(() -> b.k(decoderName));
            }
        }

        public void videoCodecError(Exception error) {
            if (a != null) {
                a.post(() -> b.x(error));
            }
        }
    }
}
