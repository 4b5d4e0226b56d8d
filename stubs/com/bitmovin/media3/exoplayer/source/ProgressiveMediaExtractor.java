/** Stand-in: the media engine's ProgressiveMediaExtractor: the extractor a progressive period reads with. */
package com.bitmovin.media3.exoplayer.source;

import com.bitmovin.media3.exoplayer.analytics.PlayerId;

public interface ProgressiveMediaExtractor {
    void release();

    long getCurrentInputPosition();

    void seek(long position, long seekTimeUs);

    /** Builds an extractor for one player (b = createProgressiveMediaExtractor). */
    interface Factory {
        ProgressiveMediaExtractor b(PlayerId playerId);

        default ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
            return b(playerId);
        }
    }
}
