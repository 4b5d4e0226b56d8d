package com.bitmovin.media3.extractor;

import java.io.IOException;

/** Stand-in helper of the media engine extractor package: shared parts of the container extractors (format checks by peeking). */
public abstract class ExtractorSniffing implements Extractor {
    protected ExtractorOutput output;

    @Override public void init(ExtractorOutput output) { this.output = output; }

    /** The samples of this container are not read: the input is read on to its end. */
    @Override public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return input.skip(64 * 1024) == -1 ? RESULT_END_OF_INPUT : RESULT_CONTINUE;
    }

    @Override public void seek(long position, long timeUs) {}

    @Override public void release() {}

    protected static boolean peekBytes(ExtractorInput input, byte[] target) throws IOException {
        return input.peekFully(target, 0, target.length, true);
    }

    /** Skips an ID3v2 tag at the peek position, if there is one; returns its size. */
    protected static int skipId3(ExtractorInput input) throws IOException {
        byte[] header = new byte[10];
        int skipped = 0;
        while (true) {
            if (!input.peekFully(header, 0, 10, true)) break;
            if (header[0] != 'I' || header[1] != 'D' || header[2] != '3') break;
            int size = ((header[6] & 0x7F) << 21) | ((header[7] & 0x7F) << 14) | ((header[8] & 0x7F) << 7) | (header[9] & 0x7F);
            input.advancePeekPosition(size);
            skipped += 10 + size;
        }
        input.resetPeekPosition();
        input.advancePeekPosition(skipped);
        return skipped;
    }
}
