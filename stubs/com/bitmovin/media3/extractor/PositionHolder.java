package com.bitmovin.media3.extractor;

/** Stand-in: media engine class com.bitmovin.media3.extractor.PositionHolder (a byte position an extractor asks to continue from). */
public final class PositionHolder {
    public long position;
}
