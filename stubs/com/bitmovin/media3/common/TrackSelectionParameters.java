/*
 * Carries video size and bitrate caps, an audio bitrate cap, one preferred audio and one preferred
 * text language and a highest-bitrate flag, built through Builder and written to or read from a
 * Bundle with the field names as keys.
 */
package com.bitmovin.media3.common;

import android.os.Bundle;

/** Stand-in: media engine class com.bitmovin.media3.common.TrackSelectionParameters (track size/bitrate limits and language preferences; j0 = DEFAULT). */
public class TrackSelectionParameters implements Bundleable {
    /** Builder; a Bundle made by toBundle() can seed it. */
    public static class Builder {
        public int maxVideoWidth = Integer.MAX_VALUE;
        public int maxVideoHeight = Integer.MAX_VALUE;
        public int maxVideoBitrate = Integer.MAX_VALUE;
        public int maxAudioBitrate = Integer.MAX_VALUE;
        public String preferredAudioLanguage;
        public String preferredTextLanguage;
        public boolean forceHighestSupportedBitrate;

        public Builder() {}

        public Builder(Bundle bundle) {
            maxVideoWidth = bundle.getInt("maxVideoWidth", maxVideoWidth);
            maxVideoHeight = bundle.getInt("maxVideoHeight", maxVideoHeight);
            maxVideoBitrate = bundle.getInt("maxVideoBitrate", maxVideoBitrate);
            maxAudioBitrate = bundle.getInt("maxAudioBitrate", maxAudioBitrate);
            preferredAudioLanguage = bundle.getString("preferredAudioLanguage");
            preferredTextLanguage = bundle.getString("preferredTextLanguage");
            forceHighestSupportedBitrate = bundle.getBoolean("forceHighestSupportedBitrate", false);
        }

        public Builder setMaxVideoSize(int width, int height) { maxVideoWidth = width; maxVideoHeight = height; return this; }
        public Builder setMaxVideoBitrate(int bitrate) { maxVideoBitrate = bitrate; return this; }
        public Builder setMaxAudioBitrate(int bitrate) { maxAudioBitrate = bitrate; return this; }
        public Builder setPreferredAudioLanguage(String language) { preferredAudioLanguage = language; return this; }
        public Builder setPreferredTextLanguage(String language) { preferredTextLanguage = language; return this; }
        public Builder setForceHighestSupportedBitrate(boolean force) { forceHighestSupportedBitrate = force; return this; }

        public TrackSelectionParameters build() { return new TrackSelectionParameters(this); }
    }

    public static final TrackSelectionParameters j0 = new Builder().build();
    public static final TrackSelectionParameters DEFAULT = j0;

    public final int maxVideoWidth;
    public final int maxVideoHeight;
    public final int maxVideoBitrate;
    public final int maxAudioBitrate;
    public final String preferredAudioLanguage;
    public final String preferredTextLanguage;
    public final boolean forceHighestSupportedBitrate;

    public TrackSelectionParameters(Builder builder) {
        maxVideoWidth = builder.maxVideoWidth;
        maxVideoHeight = builder.maxVideoHeight;
        maxVideoBitrate = builder.maxVideoBitrate;
        maxAudioBitrate = builder.maxAudioBitrate;
        preferredAudioLanguage = builder.preferredAudioLanguage;
        preferredTextLanguage = builder.preferredTextLanguage;
        forceHighestSupportedBitrate = builder.forceHighestSupportedBitrate;
    }

    /**
     * Only these seven fields take part in bundling, equality and hashing; media3's parameters
     * hold many more, and its preferred languages are lists rather than single strings.
     */
    @Override public Bundle toBundle() {
        Bundle b = new Bundle();
        b.putInt("maxVideoWidth", maxVideoWidth);
        b.putInt("maxVideoHeight", maxVideoHeight);
        b.putInt("maxVideoBitrate", maxVideoBitrate);
        b.putInt("maxAudioBitrate", maxAudioBitrate);
        b.putString("preferredAudioLanguage", preferredAudioLanguage);
        b.putString("preferredTextLanguage", preferredTextLanguage);
        b.putBoolean("forceHighestSupportedBitrate", forceHighestSupportedBitrate);
        return b;
    }

    @Override public boolean equals(Object o) {
        if (!(o instanceof TrackSelectionParameters)) return false;
        TrackSelectionParameters p = (TrackSelectionParameters) o;
        return p.maxVideoWidth == maxVideoWidth && p.maxVideoHeight == maxVideoHeight && p.maxVideoBitrate == maxVideoBitrate
                && p.maxAudioBitrate == maxAudioBitrate && java.util.Objects.equals(p.preferredAudioLanguage, preferredAudioLanguage)
                && java.util.Objects.equals(p.preferredTextLanguage, preferredTextLanguage)
                && p.forceHighestSupportedBitrate == forceHighestSupportedBitrate;
    }

    @Override public int hashCode() {
        return java.util.Objects.hash(maxVideoWidth, maxVideoHeight, maxVideoBitrate, maxAudioBitrate, preferredAudioLanguage,
                preferredTextLanguage, forceHighestSupportedBitrate);
    }
}
