package com.bitmovin.media3.extractor;

/**
 * Stand-in: media engine class com.bitmovin.media3.extractor.ConstantBitrateSeekMap (seeks in a constant-bitrate stream
 * by arithmetic); a(position) = getTimeUsAtPosition.
 */
public class ConstantBitrateSeekMap implements SeekMap {
    private final long inputLength;
    private final long firstFrameBytePosition;
    private final int frameSize;
    private final long dataSize;
    private final int bitrate;
    private final long durationUs;
    private final boolean allowSeeksIfLengthUnknown;

    public ConstantBitrateSeekMap(long inputLength, long firstFrameBytePosition, int bitrate, int frameSize) {
        this(inputLength, firstFrameBytePosition, bitrate, frameSize, false);
    }

    public ConstantBitrateSeekMap(long inputLength, long firstFrameBytePosition, int bitrate, int frameSize, boolean allowSeeksIfLengthUnknown) {
        this.inputLength = inputLength;
        this.firstFrameBytePosition = firstFrameBytePosition;
        this.frameSize = frameSize == -1 ? 1 : frameSize;
        this.bitrate = bitrate;
        this.allowSeeksIfLengthUnknown = allowSeeksIfLengthUnknown;
        if (inputLength == -1) {
            this.dataSize = -1;
            this.durationUs = -9223372036854775807L;
        } else {
            this.dataSize = inputLength - firstFrameBytePosition;
            this.durationUs = timeUsAt(inputLength, firstFrameBytePosition, bitrate);
        }
    }

    @Override public boolean isSeekable() { return dataSize != -1 || allowSeeksIfLengthUnknown; }

    @Override public long getDurationUs() { return durationUs; }

    @Override public SeekPoints getSeekPoints(long timeUs) {
        if (dataSize == -1 && !allowSeeksIfLengthUnknown) {
            return new SeekPoints(new SeekPoint(0, firstFrameBytePosition));
        }
        long seekFramePosition = framePositionForTimeUs(timeUs);
        long seekTimeUs = a(seekFramePosition);
        SeekPoint seekPoint = new SeekPoint(seekTimeUs, seekFramePosition);
        if (dataSize != -1 && seekTimeUs < timeUs && seekFramePosition + frameSize < inputLength) {
            long secondPosition = seekFramePosition + frameSize;
            return new SeekPoints(seekPoint, new SeekPoint(a(secondPosition), secondPosition));
        }
        return new SeekPoints(seekPoint);
    }

    /** getTimeUsAtPosition. */
    public long a(long position) { return timeUsAt(position, firstFrameBytePosition, bitrate); }

    public long getTimeUsAtPosition(long position) { return a(position); }

    private static long timeUsAt(long position, long firstFrameBytePosition, int bitrate) {
        return Math.max(0, position - firstFrameBytePosition) * 8L * 1_000_000L / bitrate;
    }

    private long framePositionForTimeUs(long timeUs) {
        long positionOffset = (timeUs * bitrate) / (8L * 1_000_000L);
        positionOffset = (positionOffset / frameSize) * frameSize;
        if (dataSize != -1) positionOffset = Math.min(positionOffset, dataSize - frameSize);
        positionOffset = Math.max(positionOffset, 0);
        return firstFrameBytePosition + positionOffset;
    }
}
