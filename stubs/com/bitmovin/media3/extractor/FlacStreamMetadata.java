package com.bitmovin.media3.extractor;

import com.bitmovin.media3.common.util.ParsableByteArray;

/** Stand-in: media engine class com.bitmovin.media3.extractor.FlacStreamMetadata (the STREAMINFO block of a FLAC stream). */
public final class FlacStreamMetadata {
    public final int minBlockSizeSamples;
    public final int maxBlockSizeSamples;
    public final int minFrameSize;
    public final int maxFrameSize;
    public final int sampleRate;
    public final int sampleRateLookupKey;
    public final int channels;
    public final int bitsPerSample;
    public final int bitsPerSampleLookupKey;
    public final long totalSamples;

    /** Parses the 34 STREAMINFO bytes at offset. */
    public FlacStreamMetadata(byte[] data, int offset) {
        ParsableByteArray p = new ParsableByteArray(data);
        p.G(offset);
        minBlockSizeSamples = p.B();
        maxBlockSizeSamples = p.B();
        minFrameSize = p.readUnsignedInt24();
        maxFrameSize = p.readUnsignedInt24();
        long packed = p.p();
        sampleRate = (int) (packed >>> 44);
        channels = (int) ((packed >>> 41) & 7) + 1;
        bitsPerSample = (int) ((packed >>> 36) & 31) + 1;
        totalSamples = packed & 0xFFFFFFFFFL;
        sampleRateLookupKey = lookupSampleRate(sampleRate);
        bitsPerSampleLookupKey = lookupBitsPerSample(bitsPerSample);
    }

    public FlacStreamMetadata(int minBlockSizeSamples, int maxBlockSizeSamples, int minFrameSize, int maxFrameSize,
                              int sampleRate, int channels, int bitsPerSample, long totalSamples) {
        this.minBlockSizeSamples = minBlockSizeSamples;
        this.maxBlockSizeSamples = maxBlockSizeSamples;
        this.minFrameSize = minFrameSize;
        this.maxFrameSize = maxFrameSize;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.totalSamples = totalSamples;
        this.sampleRateLookupKey = lookupSampleRate(sampleRate);
        this.bitsPerSampleLookupKey = lookupBitsPerSample(bitsPerSample);
    }

    public long getDurationUs() {
        return totalSamples == 0 ? -9223372036854775807L : totalSamples * 1_000_000L / sampleRate;
    }

    public long getSampleNumber(long timeUs) {
        long sample = timeUs * sampleRate / 1_000_000L;
        return Math.max(0, Math.min(sample, totalSamples - 1));
    }

    public int getMaxDecodedFrameSize() { return maxBlockSizeSamples * channels * (bitsPerSample / 8); }

    public int getDecodedBitrate() { return bitsPerSample * sampleRate * channels; }

    private static int lookupSampleRate(int sampleRate) {
        switch (sampleRate) {
            case 88200: return 1;
            case 176400: return 2;
            case 192000: return 3;
            case 8000: return 4;
            case 16000: return 5;
            case 22050: return 6;
            case 24000: return 7;
            case 32000: return 8;
            case 44100: return 9;
            case 48000: return 10;
            case 96000: return 11;
            default: return -1;
        }
    }

    private static int lookupBitsPerSample(int bitsPerSample) {
        switch (bitsPerSample) {
            case 8: return 1;
            case 12: return 2;
            case 16: return 4;
            case 20: return 5;
            case 24: return 6;
            default: return -1;
        }
    }
}
