package com.bitmovin.media3.common;

import java.io.IOException;

/** Stand-in: media engine interface com.bitmovin.media3.common.DataReader (something bytes can be read from). */
public interface DataReader {
    /** Reads up to length bytes; -1 (C.RESULT_END_OF_INPUT) at the end. */
    int read(byte[] buffer, int offset, int length) throws IOException;
}
