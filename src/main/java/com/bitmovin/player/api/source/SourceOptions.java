/*
 * Holds where a source starts playing: an optional offset in seconds and the point it counts from,
 * both null by default.
 */
package com.bitmovin.player.api.source;

import java.util.Objects;

/** Options of a source: where playback starts (seconds, counted from timelineReferencePoint). */
public final class SourceOptions {
    public final Double startOffset;
    public final TimelineReferencePoint timelineReferencePoint;
    /** Same as timelineReferencePoint. */
    public final TimelineReferencePoint startOffsetTimelineReference;

    public SourceOptions(Double startOffset, TimelineReferencePoint timelineReferencePoint) {
        this.startOffset = startOffset;
        this.timelineReferencePoint = timelineReferencePoint;
        // Both names are set from the one argument, so they always hold the same value, which
        // getStartOffsetTimelineReference also returns.
        this.startOffsetTimelineReference = timelineReferencePoint;
    }

    public SourceOptions() {
        this(null, null);
    }

    public Double getStartOffset() {
        return startOffset;
    }

    public TimelineReferencePoint getStartOffsetTimelineReference() {
        return timelineReferencePoint;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SourceOptions)) return false;
        SourceOptions s = (SourceOptions) o;
        // Comparing timelineReferencePoint alone is enough because its duplicate always matches
        // it, and a null offset equals only another null offset.
        return Objects.equals(startOffset, s.startOffset) && timelineReferencePoint == s.timelineReferencePoint;
    }

    @Override
    public int hashCode() {
        return Objects.hash(startOffset, timelineReferencePoint);
    }
}
