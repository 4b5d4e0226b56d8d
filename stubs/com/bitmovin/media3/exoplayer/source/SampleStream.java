/** Stand-in: the media engine's SampleStream: the samples of one selected track, read by a renderer. */
package com.bitmovin.media3.exoplayer.source;

import com.bitmovin.media3.decoder.DecoderInputBuffer;
import com.bitmovin.media3.exoplayer.FormatHolder;

import java.io.IOException;

public interface SampleStream {
    int FLAG_PEEK = 1;
    int FLAG_REQUIRE_FORMAT = 1 << 1;
    int FLAG_OMIT_SAMPLE_DATA = 1 << 2;

    boolean isReady();

    void maybeThrowError() throws IOException;

    /** C.RESULT_FORMAT_READ (-5), C.RESULT_BUFFER_READ (-4) or C.RESULT_NOTHING_READ (-3). */
    int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags);

    int skipData(long positionUs);
}
