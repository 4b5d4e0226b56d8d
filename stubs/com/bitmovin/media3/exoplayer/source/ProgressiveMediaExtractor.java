/** Stand-in: the media engine's ProgressiveMediaExtractor: the extractor a progressive period reads with. */
package com.bitmovin.media3.exoplayer.source;

import android.net.Uri;

import com.bitmovin.media3.common.DataReader;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.extractor.ExtractorOutput;
import com.bitmovin.media3.extractor.PositionHolder;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface ProgressiveMediaExtractor {
    /** Reads from dataReader, which starts at position of a stream of length (-1 if unknown), into output. */
    void init(DataReader dataReader, Uri uri, Map<String, List<String>> responseHeaders, long position, long length,
              ExtractorOutput output) throws IOException;

    /** Reads on: an Extractor.RESULT_*; with RESULT_SEEK the position to read from next is in seekPosition. */
    int read(PositionHolder seekPosition) throws IOException;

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
