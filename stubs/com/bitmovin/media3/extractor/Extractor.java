package com.bitmovin.media3.extractor;

import java.io.IOException;

/** Stand-in: media engine interface com.bitmovin.media3.extractor.Extractor (reads a container format). */
public interface Extractor {
    int RESULT_CONTINUE = 0;
    int RESULT_SEEK = 1;
    int RESULT_END_OF_INPUT = -1;

    /** Whether the input looks like this extractor's format (peeks only). */
    boolean sniff(ExtractorInput input) throws IOException;

    void init(ExtractorOutput output);

    int read(ExtractorInput input, PositionHolder seekPosition) throws IOException;

    void seek(long position, long timeUs);

    void release();
}
