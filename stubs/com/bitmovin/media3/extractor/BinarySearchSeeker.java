package com.bitmovin.media3.extractor;

import java.io.IOException;

/**
 * Stand-in: media engine class com.bitmovin.media3.extractor.BinarySearchSeeker (finds the byte position of a target
 * time in a stream without an index, by binary search over timestamps read from the stream). A subclass gives a
 * SeekTimestampConverter (time to target timestamp) and a TimestampSeeker (reads the timestamp around a position).
 */
public abstract class BinarySearchSeeker {
    /** Turns a time into the timestamp searched for (e.g. a sample number). */
    public interface SeekTimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }

    /** Reads the stream near a position and tells where the target lies. */
    public interface TimestampSeeker {
        TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestamp) throws IOException;

        default void onSeekFinished() {}
    }

    /** The outcome of one search step. */
    public static final class TimestampSearchResult {
        public static final int TYPE_TARGET_TIMESTAMP_FOUND = 0;
        public static final int TYPE_POSITION_OVERESTIMATED = -1;
        public static final int TYPE_POSITION_UNDERESTIMATED = -2;
        public static final int TYPE_NO_TIMESTAMP = -3;

        public static final TimestampSearchResult NO_TIMESTAMP_IN_RANGE_RESULT =
                new TimestampSearchResult(TYPE_NO_TIMESTAMP, -9223372036854775807L, -1);

        public final int type;
        public final long timestampToUpdate;
        public final long bytePositionToUpdate;

        private TimestampSearchResult(int type, long timestampToUpdate, long bytePositionToUpdate) {
            this.type = type;
            this.timestampToUpdate = timestampToUpdate;
            this.bytePositionToUpdate = bytePositionToUpdate;
        }

        public static TimestampSearchResult overestimatedResult(long newCeilingTimestamp, long newCeilingBytePosition) {
            return new TimestampSearchResult(TYPE_POSITION_OVERESTIMATED, newCeilingTimestamp, newCeilingBytePosition);
        }

        public static TimestampSearchResult underestimatedResult(long newFloorTimestamp, long newCeilingBytePosition) {
            return new TimestampSearchResult(TYPE_POSITION_UNDERESTIMATED, newFloorTimestamp, newCeilingBytePosition);
        }

        public static TimestampSearchResult targetFoundResult(long resultBytePosition) {
            return new TimestampSearchResult(TYPE_TARGET_TIMESTAMP_FOUND, -9223372036854775807L, resultBytePosition);
        }
    }

    /** The seek map of a binary-search seeker: every time is seekable, the search finds the position. */
    public static class BinarySearchSeekMap implements SeekMap {
        private final SeekTimestampConverter converter;
        private final long durationUs;
        final long floorTimePosition;
        final long ceilingTimePosition;
        final long floorBytePosition;
        final long ceilingBytePosition;
        final long approxBytesPerFrame;

        public BinarySearchSeekMap(SeekTimestampConverter converter, long durationUs, long floorTimePosition,
                                   long ceilingTimePosition, long floorBytePosition, long ceilingBytePosition,
                                   long approxBytesPerFrame) {
            this.converter = converter;
            this.durationUs = durationUs;
            this.floorTimePosition = floorTimePosition;
            this.ceilingTimePosition = ceilingTimePosition;
            this.floorBytePosition = floorBytePosition;
            this.ceilingBytePosition = ceilingBytePosition;
            this.approxBytesPerFrame = approxBytesPerFrame;
        }

        @Override public boolean isSeekable() { return true; }

        @Override public long getDurationUs() { return durationUs; }

        @Override public SeekPoints getSeekPoints(long timeUs) {
            long position = guessPosition(converter.timeUsToTargetTime(timeUs), floorTimePosition, ceilingTimePosition,
                    floorBytePosition, ceilingBytePosition, approxBytesPerFrame);
            return new SeekPoints(new SeekPoint(timeUs, position));
        }

        public long timeUsToTargetTime(long timeUs) { return converter.timeUsToTargetTime(timeUs); }
    }

    /** The state of one search. */
    protected static final class SeekOperationParams {
        final long seekTimeUs;
        final long targetTimePosition;
        final long approxBytesPerFrame;
        long floorTimePosition;
        long ceilingTimePosition;
        long floorBytePosition;
        long ceilingBytePosition;
        long nextSearchBytePosition;

        SeekOperationParams(long seekTimeUs, long targetTimePosition, long floorTimePosition, long ceilingTimePosition,
                            long floorBytePosition, long ceilingBytePosition, long approxBytesPerFrame) {
            this.seekTimeUs = seekTimeUs;
            this.targetTimePosition = targetTimePosition;
            this.floorTimePosition = floorTimePosition;
            this.ceilingTimePosition = ceilingTimePosition;
            this.floorBytePosition = floorBytePosition;
            this.ceilingBytePosition = ceilingBytePosition;
            this.approxBytesPerFrame = approxBytesPerFrame;
            this.nextSearchBytePosition = guessPosition(targetTimePosition, floorTimePosition, ceilingTimePosition,
                    floorBytePosition, ceilingBytePosition, approxBytesPerFrame);
        }

        void updateSeekFloor(long floorTimePosition, long floorBytePosition) {
            this.floorTimePosition = floorTimePosition;
            this.floorBytePosition = floorBytePosition;
            updateGuess();
        }

        void updateSeekCeiling(long ceilingTimePosition, long ceilingBytePosition) {
            this.ceilingTimePosition = ceilingTimePosition;
            this.ceilingBytePosition = ceilingBytePosition;
            updateGuess();
        }

        private void updateGuess() {
            nextSearchBytePosition = guessPosition(targetTimePosition, floorTimePosition, ceilingTimePosition,
                    floorBytePosition, ceilingBytePosition, approxBytesPerFrame);
        }
    }

    /** Interpolates a byte position for the target between floor and ceiling, one frame early, kept inside the range. */
    static long guessPosition(long targetTimePosition, long floorTimePosition, long ceilingTimePosition,
                              long floorBytePosition, long ceilingBytePosition, long approxBytesPerFrame) {
        if (floorBytePosition + 1 >= ceilingBytePosition || floorTimePosition + 1 >= ceilingTimePosition) {
            return floorBytePosition;
        }
        long seekTimeDuration = targetTimePosition - floorTimePosition;
        float estimatedBytesPerTimeUnit = (float) (ceilingBytePosition - floorBytePosition) / (ceilingTimePosition - floorTimePosition);
        long bytesToSkip = (long) (seekTimeDuration * estimatedBytesPerTimeUnit);
        long confidenceInterval = bytesToSkip / 20;
        long estimatedPosition = floorBytePosition + bytesToSkip - approxBytesPerFrame - confidenceInterval;
        return Math.max(floorBytePosition, Math.min(estimatedPosition, ceilingBytePosition - 1));
    }

    protected final BinarySearchSeekMap seekMap;
    protected final TimestampSeeker timestampSeeker;
    protected SeekOperationParams seekOperationParams;
    private final int minimumSearchRange;

    public BinarySearchSeeker(SeekTimestampConverter seekTimestampConverter, TimestampSeeker timestampSeeker, long durationUs,
                              long floorTimePosition, long ceilingTimePosition, long floorBytePosition,
                              long ceilingBytePosition, long approxBytesPerFrame, int minimumSearchRange) {
        this.timestampSeeker = timestampSeeker;
        this.minimumSearchRange = minimumSearchRange;
        this.seekMap = new BinarySearchSeekMap(seekTimestampConverter, durationUs, floorTimePosition, ceilingTimePosition,
                floorBytePosition, ceilingBytePosition, approxBytesPerFrame);
    }

    /** The fork's shorter form: the search starts at time position 0. */
    public BinarySearchSeeker(SeekTimestampConverter seekTimestampConverter, TimestampSeeker timestampSeeker, long durationUs,
                              long ceilingTimePosition, long floorBytePosition, long ceilingBytePosition,
                              long approxBytesPerFrame, int minimumSearchRange) {
        this(seekTimestampConverter, timestampSeeker, durationUs, 0, ceilingTimePosition, floorBytePosition,
                ceilingBytePosition, approxBytesPerFrame, minimumSearchRange);
    }

    public final SeekMap getSeekMap() { return seekMap; }

    public final void setSeekTargetUs(long timeUs) {
        if (seekOperationParams != null && seekOperationParams.seekTimeUs == timeUs) return;
        seekOperationParams = new SeekOperationParams(timeUs, seekMap.timeUsToTargetTime(timeUs), seekMap.floorTimePosition,
                seekMap.ceilingTimePosition, seekMap.floorBytePosition, seekMap.ceilingBytePosition, seekMap.approxBytesPerFrame);
    }

    public final boolean isSeeking() { return seekOperationParams != null; }

    /**
     * Runs the search: returns Extractor.RESULT_SEEK with the position to read from in seekPositionHolder until the
     * target frame is found; then the holder holds the target position too and the search ends.
     */
    public int handlePendingSeek(ExtractorInput input, PositionHolder seekPositionHolder) throws IOException {
        while (true) {
            SeekOperationParams params = seekOperationParams;
            if (params == null) throw new IllegalStateException("No seek in progress");
            long floorPosition = params.floorBytePosition;
            long ceilingPosition = params.ceilingBytePosition;
            long searchPosition = params.nextSearchBytePosition;
            if (ceilingPosition - floorPosition <= minimumSearchRange) {
                markSeekOperationFinished(false, floorPosition);
                return seekToPosition(input, floorPosition, seekPositionHolder);
            }
            if (!skipInputUntilPosition(input, searchPosition)) {
                return seekToPosition(input, searchPosition, seekPositionHolder);
            }
            input.resetPeekPosition();
            TimestampSearchResult result = timestampSeeker.searchForTimestamp(input, params.targetTimePosition);
            switch (result.type) {
                case TimestampSearchResult.TYPE_POSITION_OVERESTIMATED:
                    params.updateSeekCeiling(result.timestampToUpdate, result.bytePositionToUpdate);
                    break;
                case TimestampSearchResult.TYPE_POSITION_UNDERESTIMATED:
                    params.updateSeekFloor(result.timestampToUpdate, result.bytePositionToUpdate);
                    break;
                case TimestampSearchResult.TYPE_TARGET_TIMESTAMP_FOUND:
                    skipInputUntilPosition(input, result.bytePositionToUpdate);
                    markSeekOperationFinished(true, result.bytePositionToUpdate);
                    return seekToPosition(input, result.bytePositionToUpdate, seekPositionHolder);
                // Unknown result types also end the search here; media3 throws
                // IllegalStateException for them.
                case TimestampSearchResult.TYPE_NO_TIMESTAMP:
                default:
                    markSeekOperationFinished(false, searchPosition);
                    return seekToPosition(input, searchPosition, seekPositionHolder);
            }
        }
    }

    protected final void markSeekOperationFinished(boolean foundTargetFrame, long resultPosition) {
        seekOperationParams = null;
        timestampSeeker.onSeekFinished();
        onSeekOperationFinished(foundTargetFrame, resultPosition);
    }

    protected void onSeekOperationFinished(boolean foundTargetFrame, long resultPosition) {}

    protected final boolean skipInputUntilPosition(ExtractorInput input, long position) throws IOException {
        long bytesToSkip = position - input.getPosition();
        if (bytesToSkip >= 0 && bytesToSkip <= 256 * 1024) {
            input.skipFully((int) bytesToSkip);
            return true;
        }
        return false;
    }

    protected final int seekToPosition(ExtractorInput input, long position, PositionHolder seekPositionHolder) {
        if (position == input.getPosition()) return Extractor.RESULT_CONTINUE;
        seekPositionHolder.position = position;
        return Extractor.RESULT_SEEK;
    }
}
