package com.bitmovin.media3.extractor.flv;

import com.bitmovin.media3.common.util.ParsableByteArray;
import com.bitmovin.media3.extractor.TrackOutput;

/**
 * Stand-in: media engine class com.bitmovin.media3.extractor.flv.TagPayloadReader (reads the payload of FLV tags of one
 * kind): b(data) parseHeader, c(data, timeUs) parsePayload; consume runs both.
 */
public abstract class TagPayloadReader {
    protected final TrackOutput output;

    protected TagPayloadReader(TrackOutput output) {
        this.output = output;
    }

    public void seek() {}

    /** parseHeader: false if the tag cannot be read. */
    public abstract boolean b(ParsableByteArray data) throws Exception;

    /** parsePayload: whether a sample was output. */
    public abstract boolean c(ParsableByteArray data, long timeUs) throws Exception;

    public final boolean consume(ParsableByteArray data, long timeUs) throws Exception {
        return b(data) && c(data, timeUs);
    }
}
