package com.bitmovin.media3.extractor.mp3;

import com.bitmovin.media3.extractor.SeekMap;

/** Stand-in: media engine interface com.bitmovin.media3.extractor.mp3.Seeker (an MP3 seek map that also maps a byte position back to a time). */
public interface Seeker extends SeekMap {
    long getTimeUs(long position);

    /** The position after the last byte of audio data, or -1 if unknown. */
    long getDataEndPosition();
}
