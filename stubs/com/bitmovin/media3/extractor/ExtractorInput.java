package com.bitmovin.media3.extractor;

import com.bitmovin.media3.common.DataReader;

import java.io.IOException;

/**
 * Stand-in: media engine interface com.bitmovin.media3.extractor.ExtractorInput (reads and peeks at the bytes of a
 * stream). Letters: d(...) / o(...) peekFully, g() getPeekPosition, h(n) advancePeekPosition.
 */
public interface ExtractorInput extends DataReader {
    @Override int read(byte[] buffer, int offset, int length) throws IOException;

    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void readFully(byte[] target, int offset, int length) throws IOException;

    int skip(int length) throws IOException;

    boolean skipFully(int length, boolean allowEndOfInput) throws IOException;

    void skipFully(int length) throws IOException;

    int peek(byte[] target, int offset, int length) throws IOException;

    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void peekFully(byte[] target, int offset, int length) throws IOException;

    boolean advancePeekPosition(int length, boolean allowEndOfInput) throws IOException;

    void advancePeekPosition(int length) throws IOException;

    void resetPeekPosition();

    long getPeekPosition();

    long getPosition();

    long getLength();

    /** peekFully with allowEndOfInput. */
    default boolean d(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        return peekFully(target, offset, length, allowEndOfInput);
    }

    /** peekFully. */
    default void o(byte[] target, int offset, int length) throws IOException { peekFully(target, offset, length); }

    /** getPeekPosition. */
    default long g() { return getPeekPosition(); }

    /** advancePeekPosition. */
    default void h(int length) throws IOException { advancePeekPosition(length); }
}
