/*
 * Holds the adaptive-bitrate settings. An optional initial bandwidth estimate and two flags are
 * fixed at construction, while the bitrate cap and the video adaptation stay mutable through their
 * setters. The mask constructor fills in defaults before delegating to the main constructor, which
 * also copies allowRebuffering into the mirror field L.
 */
package com.bitmovin.player.api.media;

import com.bitmovin.player.api.media.video.quality.VideoAdaptation;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Settings of the adaptive bitrate logic. Short name: L allowRebuffering. */
public final class AdaptationConfig {
    /** No limit on the selectable video bitrate. */
    public static final int DEFAULT_MAX_SELECTABLE_BITRATE = Integer.MAX_VALUE;
    public static final boolean DEFAULT_PRELOAD = true;

    public final Long initialBandwidthEstimateOverride;
    public int maxSelectableVideoBitrate;
    public final boolean allowRebuffering;
    public final boolean preload;
    /**
     * No constructor sets this field, so it stays null until setVideoAdaptation is called.
     */
    public VideoAdaptation videoAdaptation;
    /** Same as allowRebuffering. */
    public final boolean L;

    public AdaptationConfig(Long initialBandwidthEstimateOverride, int maxSelectableVideoBitrate,
            boolean allowRebuffering, boolean preload) {
        this.initialBandwidthEstimateOverride = initialBandwidthEstimateOverride;
        this.maxSelectableVideoBitrate = maxSelectableVideoBitrate;
        this.allowRebuffering = allowRebuffering;
        this.preload = preload;
        this.L = allowRebuffering;
    }

    /** Kotlin default-arguments constructor: a set bit of mask takes that parameter's default. */
    public AdaptationConfig(Long initialBandwidthEstimateOverride, int maxSelectableVideoBitrate,
            boolean allowRebuffering, boolean preload, int mask, DefaultConstructorMarker marker) {
        // Bit 1 clears the bandwidth override, bit 2 lifts the bitrate cap to Integer.MAX_VALUE,
        // bit 4 allows rebuffering and bit 8 turns preload on.
        this((mask & 1) != 0 ? null : initialBandwidthEstimateOverride,
                (mask & 2) != 0 ? DEFAULT_MAX_SELECTABLE_BITRATE : maxSelectableVideoBitrate,
                (mask & 4) != 0 ? true : allowRebuffering,
                (mask & 8) != 0 ? DEFAULT_PRELOAD : preload);
    }

    public AdaptationConfig() {
        // Mask 15 replaces every argument, so the result has no override, no bitrate cap,
        // rebuffering allowed and preload on.
        this(null, 0, false, false, 15, null);
    }

    public Long getInitialBandwidthEstimateOverride() {
        return initialBandwidthEstimateOverride;
    }

    public int getMaxSelectableVideoBitrate() {
        return maxSelectableVideoBitrate;
    }

    public void setMaxSelectableVideoBitrate(int maxSelectableVideoBitrate) {
        // The value is stored as given, with no range check, so zero or negative caps are
        // accepted.
        this.maxSelectableVideoBitrate = maxSelectableVideoBitrate;
    }

    public boolean getAllowRebuffering() {
        return allowRebuffering;
    }

    public boolean getPreload() {
        return preload;
    }

    public VideoAdaptation getVideoAdaptation() {
        return videoAdaptation;
    }

    public void setVideoAdaptation(VideoAdaptation videoAdaptation) {
        this.videoAdaptation = videoAdaptation;
    }
}
