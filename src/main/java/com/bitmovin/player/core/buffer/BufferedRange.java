package com.bitmovin.player.core.buffer;

import java.util.Objects;

/**
 * A buffered stretch of one media type, start and end in seconds (SourceState.bufferedVideoRange /
 * bufferedAudioRange).
 */
public final class BufferedRange {
    public final double start;
    public final double end;

    public BufferedRange(double start, double end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BufferedRange && ((BufferedRange) other).start == start && ((BufferedRange) other).end == end;
    }

    @Override
    public int hashCode() {
        return Objects.hash(start, end);
    }
}
