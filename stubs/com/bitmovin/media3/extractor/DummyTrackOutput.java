package com.bitmovin.media3.extractor;

import com.bitmovin.media3.common.DataReader;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.util.ParsableByteArray;

import java.io.IOException;

/** Stand-in: media engine class com.bitmovin.media3.extractor.DummyTrackOutput (reads and drops sample data). */
public final class DummyTrackOutput implements TrackOutput {
    private final byte[] readBuffer = new byte[4096];

    @Override public void format(Format format) {}

    @Override public int sampleData(DataReader input, int length, boolean allowEndOfInput) throws IOException {
        int bytesToSkip = Math.min(readBuffer.length, length);
        int bytesSkipped = input.read(readBuffer, 0, bytesToSkip);
        if (bytesSkipped == -1) {
            if (allowEndOfInput) return -1;
            throw new java.io.EOFException();
        }
        return bytesSkipped;
    }

    @Override public void sampleData(ParsableByteArray data, int length) { data.I(length); }

    @Override public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {}
}
