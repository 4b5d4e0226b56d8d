package com.bitmovin.media3.common;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in: media engine class com.bitmovin.media3.common.Format (what a media track carries). Every value stands under
 * its real name and, where callers read a letter, under that letter too: J id, K language, L label, M selectionFlags,
 * N roleFlags, O averageBitrate, P peakBitrate, Q bitrate, R codecs, S metadata, T containerMimeType, U sampleMimeType,
 * V maxInputSize, W initializationData, X drmInitData, Y subsampleOffsetUs, Z width, a0 height, b0 frameRate.
 */
public final class Format implements Bundleable {
    /**
     * This stub inherits toBundle from Bundleable and so saves only an empty Bundle, while
     * Media3's Format writes its fields.
     */
    public static final int NO_VALUE = -1;
    public static final long OFFSET_SAMPLE_RELATIVE = Long.MAX_VALUE;

    /** Builds a Format. */
    public static final class Builder {
        private String id;
        private String label;
        private String language;
        private int selectionFlags;
        private int roleFlags;
        private int averageBitrate = NO_VALUE;
        private int peakBitrate = NO_VALUE;
        private String codecs;
        private Metadata metadata;
        private String containerMimeType;
        private String sampleMimeType;
        private int maxInputSize = NO_VALUE;
        private List<byte[]> initializationData;
        private DrmInitData drmInitData;
        private long subsampleOffsetUs = OFFSET_SAMPLE_RELATIVE;
        private int width = NO_VALUE;
        private int height = NO_VALUE;
        private float frameRate = NO_VALUE;
        private int channelCount = NO_VALUE;
        private int sampleRate = NO_VALUE;
        private int accessibilityChannel = NO_VALUE;
        private int cryptoType;

        public Builder() {}

        private Builder(Format f) {
            id = f.id; label = f.label; language = f.language; selectionFlags = f.selectionFlags; roleFlags = f.roleFlags;
            averageBitrate = f.averageBitrate; peakBitrate = f.peakBitrate; codecs = f.codecs; metadata = f.metadata;
            containerMimeType = f.containerMimeType; sampleMimeType = f.sampleMimeType; maxInputSize = f.maxInputSize;
            initializationData = f.initializationData; drmInitData = f.drmInitData; subsampleOffsetUs = f.subsampleOffsetUs;
            width = f.width; height = f.height; frameRate = f.frameRate; channelCount = f.channelCount;
            sampleRate = f.sampleRate; accessibilityChannel = f.accessibilityChannel; cryptoType = f.cryptoType;
        }

        public Builder setId(String id) { this.id = id; return this; }
        public Builder setId(int id) { this.id = Integer.toString(id); return this; }
        public Builder setLabel(String label) { this.label = label; return this; }
        public Builder setLanguage(String language) { this.language = language; return this; }
        public Builder setSelectionFlags(int flags) { this.selectionFlags = flags; return this; }
        public Builder setRoleFlags(int flags) { this.roleFlags = flags; return this; }
        public Builder setAverageBitrate(int bitrate) { this.averageBitrate = bitrate; return this; }
        public Builder setPeakBitrate(int bitrate) { this.peakBitrate = bitrate; return this; }
        public Builder setCodecs(String codecs) { this.codecs = codecs; return this; }
        public Builder setMetadata(Metadata metadata) { this.metadata = metadata; return this; }
        public Builder setContainerMimeType(String mime) { this.containerMimeType = mime; return this; }
        public Builder setSampleMimeType(String mime) { this.sampleMimeType = mime; return this; }
        public Builder setMaxInputSize(int size) { this.maxInputSize = size; return this; }
        public Builder setInitializationData(List<byte[]> data) { this.initializationData = data; return this; }
        public Builder setDrmInitData(DrmInitData data) { this.drmInitData = data; return this; }
        public Builder setSubsampleOffsetUs(long offsetUs) { this.subsampleOffsetUs = offsetUs; return this; }
        public Builder setWidth(int width) { this.width = width; return this; }
        public Builder setHeight(int height) { this.height = height; return this; }
        public Builder setFrameRate(float frameRate) { this.frameRate = frameRate; return this; }
        public Builder setChannelCount(int count) { this.channelCount = count; return this; }
        public Builder setSampleRate(int rate) { this.sampleRate = rate; return this; }
        public Builder setAccessibilityChannel(int channel) { this.accessibilityChannel = channel; return this; }
        public Builder setCryptoType(int cryptoType) { this.cryptoType = cryptoType; return this; }

        public Format build() { return new Format(this); }
    }

    public final String id;
    public final String label;
    public final String language;
    public final int selectionFlags;
    public final int roleFlags;
    public final int averageBitrate;
    public final int peakBitrate;
    public final int bitrate;
    public final String codecs;
    public final Metadata metadata;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final int maxInputSize;
    public final List<byte[]> initializationData;
    public final DrmInitData drmInitData;
    public final long subsampleOffsetUs;
    public final int width;
    public final int height;
    public final float frameRate;
    public final int channelCount;
    public final int sampleRate;
    public final int accessibilityChannel;
    public final int cryptoType;

    public final String J;
    public final String K;
    public final String L;
    public final int M;
    public final int N;
    public final int O;
    public final int P;
    public final int Q;
    public final String R;
    public final Metadata S;
    public final String T;
    public final String U;
    public final int V;
    public final List<byte[]> W;
    public final DrmInitData X;
    public final long Y;
    public final int Z;
    public final int a0;
    public final float b0;

    Format(Builder b) {
        J = id = b.id;
        L = label = b.label;
        // The language is kept exactly as given, while Media3 normalizes it to a standard language
        // code here.
        K = language = b.language;
        M = selectionFlags = b.selectionFlags;
        N = roleFlags = b.roleFlags;
        O = averageBitrate = b.averageBitrate;
        P = peakBitrate = b.peakBitrate;
        Q = bitrate = b.peakBitrate != NO_VALUE ? b.peakBitrate : b.averageBitrate;
        R = codecs = b.codecs;
        S = metadata = b.metadata;
        T = containerMimeType = b.containerMimeType;
        U = sampleMimeType = b.sampleMimeType;
        V = maxInputSize = b.maxInputSize;
        W = initializationData = b.initializationData == null ? Collections.emptyList() : b.initializationData;
        X = drmInitData = b.drmInitData;
        Y = subsampleOffsetUs = b.subsampleOffsetUs;
        Z = width = b.width;
        a0 = height = b.height;
        b0 = frameRate = b.frameRate;
        channelCount = b.channelCount;
        sampleRate = b.sampleRate;
        accessibilityChannel = b.accessibilityChannel;
        cryptoType = b.drmInitData != null && b.cryptoType == 0 ? 1 : b.cryptoType;
    }

    public Builder buildUpon() { return new Builder(this); }

    /** withManifestFormatInfo: fills what this format lacks from the manifest's format of the same track. */
    public Format g(Format manifestFormat) {
        if (this == manifestFormat) return this;
        int trackType = MimeTypes.getTrackType(sampleMimeType);
        // The manifest label always replaces this one here, even when it is null, while Media3
        // keeps this format's label when the manifest's is null.
        Builder b = buildUpon().setId(manifestFormat.id).setLabel(manifestFormat.label);
        String lang = language;
        if ((trackType == C.TRACK_TYPE_TEXT || trackType == C.TRACK_TYPE_AUDIO) && manifestFormat.language != null) {
            lang = manifestFormat.language;
        }
        b.setLanguage(lang);
        if (averageBitrate == NO_VALUE) b.setAverageBitrate(manifestFormat.averageBitrate);
        if (peakBitrate == NO_VALUE) b.setPeakBitrate(manifestFormat.peakBitrate);
        // The whole manifest codecs string is copied, while Media3 takes only the codecs of this
        // track's type, and only when exactly one remains.
        if (codecs == null && manifestFormat.codecs != null) b.setCodecs(manifestFormat.codecs);
        if (trackType == C.TRACK_TYPE_VIDEO && frameRate == NO_VALUE) b.setFrameRate(manifestFormat.frameRate);
        b.setSelectionFlags(selectionFlags | manifestFormat.selectionFlags);
        b.setRoleFlags(roleFlags | manifestFormat.roleFlags);
        // DRM data is either the manifest's or this format's, while Media3 merges the two, adding
        // this format's scheme data for schemes the manifest lacks.
        b.setDrmInitData(manifestFormat.drmInitData != null ? manifestFormat.drmInitData : drmInitData);
        // Metadata is not combined in this stub, while Media3 appends the manifest's metadata
        // entries to this format's.
        return b.build();
    }

    public Format withManifestFormatInfo(Format manifestFormat) { return g(manifestFormat); }

    public Format copyWithCryptoType(int cryptoType) { return buildUpon().setCryptoType(cryptoType).build(); }

    public int getPixelCount() { return width == NO_VALUE || height == NO_VALUE ? NO_VALUE : width * height; }

    public static String toLogString(Format format) {
        if (format == null) return "null";
        return "id=" + format.id + ", mimeType=" + format.sampleMimeType + ", bitrate=" + format.bitrate
                + ", codecs=" + format.codecs + ", res=" + format.width + "x" + format.height + ", fps=" + format.frameRate
                + ", language=" + format.language;
    }

    /**
     * Equality here ignores metadata, initialization data, maxInputSize, subsampleOffsetUs,
     * accessibilityChannel and cryptoType, which Media3's equals also compares.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Format)) return false;
        Format f = (Format) o;
        return Objects.equals(id, f.id) && Objects.equals(label, f.label) && Objects.equals(language, f.language)
                && selectionFlags == f.selectionFlags && roleFlags == f.roleFlags && averageBitrate == f.averageBitrate
                && peakBitrate == f.peakBitrate && Objects.equals(codecs, f.codecs) && Objects.equals(containerMimeType, f.containerMimeType)
                && Objects.equals(sampleMimeType, f.sampleMimeType) && width == f.width && height == f.height
                && Float.compare(frameRate, f.frameRate) == 0 && channelCount == f.channelCount && sampleRate == f.sampleRate
                && Objects.equals(drmInitData, f.drmInitData);
    }

    @Override public int hashCode() {
        return Objects.hash(id, label, language, selectionFlags, roleFlags, averageBitrate, peakBitrate, codecs,
                containerMimeType, sampleMimeType, width, height, frameRate, channelCount, sampleRate);
    }

    @Override public String toString() {
        return "Format(" + id + ", " + label + ", " + containerMimeType + ", " + sampleMimeType + ", " + codecs + ", "
                + bitrate + ", " + language + ", [" + width + ", " + height + ", " + frameRate + "])";
    }
}
