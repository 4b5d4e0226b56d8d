package com.bitmovin.media3.extractor;

import com.bitmovin.media3.common.DataReader;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.util.ParsableByteArray;

import java.io.IOException;

/** Stand-in: media engine interface com.bitmovin.media3.extractor.TrackOutput (receives the format and samples of one track). */
public interface TrackOutput {
    void format(Format format);

    int sampleData(DataReader input, int length, boolean allowEndOfInput) throws IOException;

    void sampleData(ParsableByteArray data, int length);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
