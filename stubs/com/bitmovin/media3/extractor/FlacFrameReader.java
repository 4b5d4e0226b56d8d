package com.bitmovin.media3.extractor;

import com.bitmovin.media3.common.util.ParsableByteArray;

/** Stand-in: media engine class com.bitmovin.media3.extractor.FlacFrameReader (checks and reads FLAC frame headers, per the FLAC format). */
public final class FlacFrameReader {
    /** Receives the first sample number of a frame. */
    public static final class SampleNumberHolder {
        public long sampleNumber;
    }

    private FlacFrameReader() {}

    /**
     * Checks the frame header at the data position and stores its first sample number in holder. Returns false if the
     * bytes are not a valid frame header for this stream; the position then is undefined.
     */
    public static boolean checkAndReadFrameHeader(ParsableByteArray data, FlacStreamMetadata metadata, int frameStartMarker,
                                                  SampleNumberHolder sampleNumberHolder) {
        int start = data.b;
        if (data.c - start < 6) return false;
        long frameHeaderBytes = data.x();
        if (frameHeaderBytes >>> 16 != frameStartMarker) return false;
        boolean isBlockSizeVariable = (frameHeaderBytes >>> 16 & 1) == 1;
        int blockSizeKey = (int) (frameHeaderBytes >> 12 & 0xF);
        int sampleRateKey = (int) (frameHeaderBytes >> 8 & 0xF);
        int channelAssignmentKey = (int) (frameHeaderBytes >> 4 & 0xF);
        int bitsPerSampleKey = (int) (frameHeaderBytes >> 1 & 0x7);
        boolean reservedBit = (frameHeaderBytes & 1) == 1;

        if (channelAssignmentKey <= 7) {
            if (channelAssignmentKey != metadata.channels - 1) return false;
        } else if (channelAssignmentKey <= 10) {
            if (metadata.channels != 2) return false;
        } else {
            return false;
        }
        if (!(bitsPerSampleKey == 0 || bitsPerSampleKey == metadata.bitsPerSampleLookupKey)) return false;
        if (reservedBit) return false;

        long codedNumber = readUtf8Number(data);
        if (codedNumber == -1) return false;
        long sampleNumber = isBlockSizeVariable ? codedNumber : codedNumber * metadata.maxBlockSizeSamples;
        if (sampleNumber > metadata.totalSamples && metadata.totalSamples > 0) return false;

        int blockSize = readFrameBlockSizeSamples(data, blockSizeKey);
        if (blockSize == -1 || blockSize > metadata.maxBlockSizeSamples) return false;

        if (!checkSampleRate(data, metadata, sampleRateKey)) return false;

        int crcEnd = data.b;
        if (data.c - crcEnd < 1) return false;
        int crc = 0;
        for (int i = start; i < crcEnd; i++) {
            crc ^= data.a[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
        }
        if (crc != data.w()) return false;
        // The holder is written only after every check, the CRC included, has passed, so on false
        // it keeps its old value; the media engine class writes it as soon as the coded sample
        // number is read, before the block size, sample rate and CRC checks, so there a header
        // that fails later can still leave a new value in the holder.
        sampleNumberHolder.sampleNumber = sampleNumber;
        return true;
    }

    /** The UTF-8 style coded number at the position, or -1. */
    private static long readUtf8Number(ParsableByteArray data) {
        if (data.c - data.b < 1) return -1;
        int first = data.w();
        if ((first & 0x80) == 0) return first;
        int extraBytes;
        long value;
        if ((first & 0xE0) == 0xC0) { extraBytes = 1; value = first & 0x1F; }
        else if ((first & 0xF0) == 0xE0) { extraBytes = 2; value = first & 0x0F; }
        else if ((first & 0xF8) == 0xF0) { extraBytes = 3; value = first & 0x07; }
        else if ((first & 0xFC) == 0xF8) { extraBytes = 4; value = first & 0x03; }
        else if ((first & 0xFE) == 0xFC) { extraBytes = 5; value = first & 0x01; }
        else if (first == 0xFE) { extraBytes = 6; value = 0; }
        else return -1;
        if (data.c - data.b < extraBytes) return -1;
        for (int i = 0; i < extraBytes; i++) {
            int next = data.w();
            if ((next & 0xC0) != 0x80) return -1;
            value = (value << 6) | (next & 0x3F);
        }
        return value;
    }

    /** The block size the key stands for (reading its extra bytes), or -1. */
    public static int readFrameBlockSizeSamples(ParsableByteArray data, int blockSizeKey) {
        switch (blockSizeKey) {
            case 1: return 192;
            case 2: case 3: case 4: case 5: return 576 << (blockSizeKey - 2);
            case 6: return data.c - data.b >= 1 ? data.w() + 1 : -1;
            case 7: return data.c - data.b >= 2 ? data.B() + 1 : -1;
            case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: return 256 << (blockSizeKey - 8);
            default: return -1;
        }
    }

    private static boolean checkSampleRate(ParsableByteArray data, FlacStreamMetadata metadata, int sampleRateKey) {
        int expected = metadata.sampleRate;
        if (sampleRateKey == 0) return true;
        if (sampleRateKey <= 11) return sampleRateKey == metadata.sampleRateLookupKey;
        if (sampleRateKey == 12) return data.c - data.b >= 1 && data.w() * 1000 == expected;
        if (sampleRateKey <= 14) {
            if (data.c - data.b < 2) return false;
            int value = data.B();
            if (sampleRateKey == 14) value *= 10;
            return value == expected;
        }
        return false;
    }
}
