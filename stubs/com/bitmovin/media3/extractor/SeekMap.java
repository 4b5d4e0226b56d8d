package com.bitmovin.media3.extractor;

/**
 * Stand-in: media engine interface com.bitmovin.media3.extractor.SeekMap (maps a time to byte positions). Letters: g
 * isSeekable, i getDurationUs; implementors write either naming.
 */
public interface SeekMap {
    /** One or two seek points around a time. */
    final class SeekPoints {
        public final SeekPoint first;
        public final SeekPoint second;

        public SeekPoints(SeekPoint point) { this(point, point); }

        public SeekPoints(SeekPoint first, SeekPoint second) {
            this.first = first;
            this.second = second;
        }

        @Override public boolean equals(Object o) {
            return o instanceof SeekPoints && first.equals(((SeekPoints) o).first) && second.equals(((SeekPoints) o).second);
        }

        @Override public int hashCode() { return 31 * first.hashCode() + second.hashCode(); }
    }

    /** A seek map that only allows starting from a position. */
    class Unseekable implements SeekMap {
        private final long durationUs;
        private final SeekPoints startSeekPoints;

        public Unseekable(long durationUs) { this(durationUs, 0); }

        public Unseekable(long durationUs, long startPosition) {
            this.durationUs = durationUs;
            this.startSeekPoints = new SeekPoints(startPosition == 0 ? SeekPoint.START : new SeekPoint(0, startPosition));
        }

        @Override public boolean isSeekable() { return false; }

        @Override public long getDurationUs() { return durationUs; }

        @Override public SeekPoints getSeekPoints(long timeUs) { return startSeekPoints; }
    }

    default boolean isSeekable() { return g(); }

    default boolean g() { return isSeekable(); }

    default long getDurationUs() { return i(); }

    default long i() { return getDurationUs(); }

    SeekPoints getSeekPoints(long timeUs);
}
