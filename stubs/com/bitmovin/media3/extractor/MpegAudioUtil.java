package com.bitmovin.media3.extractor;

/** Stand-in: media engine class com.bitmovin.media3.extractor.MpegAudioUtil (reads MPEG audio frame headers). */
public final class MpegAudioUtil {
    private static final String[] MIME_TYPE_BY_LAYER = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
    private static final int[] SAMPLING_RATE_V1 = {44100, 48000, 32000};
    private static final int[] BITRATE_V1_L1 = {32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448};
    private static final int[] BITRATE_V2_L1 = {32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256};
    private static final int[] BITRATE_V1_L2 = {32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384};
    private static final int[] BITRATE_V1_L3 = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] BITRATE_V2 = {8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};

    /**
     * A parsed header: a version (0 = 2.5, 2 = 2, 3 = 1), b mimeType, c frameSize, d sampleRate, e channels, f bitrate
     * (bits/s), g samplesPerFrame.
     */
    public static final class Header {
        public int a;
        public String b;
        public int c;
        public int d;
        public int e;
        public int f;
        public int g;

        public Header() {}

        /** setForHeaderData: false if the header is not valid. */
        public boolean a(int headerData) {
            if (!isValidHeader(headerData)) return false;
            int version = (headerData >>> 19) & 3;
            int layer = (headerData >>> 17) & 3;
            int bitrateIndex = (headerData >>> 12) & 15;
            int samplingRateIndex = (headerData >>> 10) & 3;
            int padding = (headerData >>> 9) & 1;
            int channelMode = (headerData >>> 6) & 3;
            int sampleRate = SAMPLING_RATE_V1[samplingRateIndex];
            if (version == 2) sampleRate /= 2;
            else if (version == 0) sampleRate /= 4;
            this.a = version;
            this.b = MIME_TYPE_BY_LAYER[3 - layer];
            this.c = getFrameSize(headerData);
            this.d = sampleRate;
            this.e = channelMode == 3 ? 1 : 2;
            this.f = bitrateKbps(version, layer, bitrateIndex) * 1000;
            this.g = samplesPerFrame(version, layer);
            return true;
        }

        public boolean setForHeaderData(int headerData) { return a(headerData); }
    }

    private MpegAudioUtil() {}

    private static boolean isValidHeader(int headerData) {
        return (headerData & 0xFFE00000) == 0xFFE00000
                && ((headerData >>> 19) & 3) != 1
                && ((headerData >>> 17) & 3) != 0
                && ((headerData >>> 12) & 15) != 0 && ((headerData >>> 12) & 15) != 15
                && ((headerData >>> 10) & 3) != 3;
    }

    private static int bitrateKbps(int version, int layer, int bitrateIndex) {
        if (version == 3) {
            if (layer == 3) return BITRATE_V1_L1[bitrateIndex - 1];
            if (layer == 2) return BITRATE_V1_L2[bitrateIndex - 1];
            return BITRATE_V1_L3[bitrateIndex - 1];
        }
        return layer == 3 ? BITRATE_V2_L1[bitrateIndex - 1] : BITRATE_V2[bitrateIndex - 1];
    }

    private static int samplesPerFrame(int version, int layer) {
        if (layer == 3) return 384;
        if (layer == 2) return 1152;
        return version == 3 ? 1152 : 576;
    }

    /** The size of the frame this header starts, or -1 if it is not a valid header. */
    public static int getFrameSize(int headerData) {
        if (!isValidHeader(headerData)) return -1;
        int version = (headerData >>> 19) & 3;
        int layer = (headerData >>> 17) & 3;
        int bitrateIndex = (headerData >>> 12) & 15;
        int samplingRateIndex = (headerData >>> 10) & 3;
        int padding = (headerData >>> 9) & 1;
        int sampleRate = SAMPLING_RATE_V1[samplingRateIndex];
        if (version == 2) sampleRate /= 2;
        else if (version == 0) sampleRate /= 4;
        int bitrate = bitrateKbps(version, layer, bitrateIndex) * 1000;
        if (layer == 3) return (12 * bitrate / sampleRate + padding) * 4;
        int samples = samplesPerFrame(version, layer);
        return samples / 8 * bitrate / sampleRate + padding;
    }

    public static int parseMpegAudioFrameSampleCount(int headerData) {
        return isValidHeader(headerData) ? samplesPerFrame((headerData >>> 19) & 3, (headerData >>> 17) & 3) : -1;
    }
}
