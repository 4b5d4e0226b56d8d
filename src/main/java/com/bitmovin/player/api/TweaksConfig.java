/*
 * Holds the player's fine-tuning values, mostly immutable flags set once by the full constructor.
 * The short constructor supplies fixed defaults for all but one flag, and the no-argument
 * constructor passes a mask that defaults that flag as well. The alias fields copy constructor
 * arguments, so they always equal their source fields. The one public mutable field,
 * ignoreConnectionState, is set by no constructor, starts false and takes part in equals and
 * hashCode.
 */
package com.bitmovin.player.api;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Fine-tuning switches. Short names: L languagePropertyNormalization, P
 * useDrmSessionForClearSources. adTweakEnabled and adPlayerTweak are other names of
 * preferSoftwareDecodingForAds, enableThumbnailsForLive of
 * enableImageMediaPlaylistThumbnailParsingForLive.
 */
public final class TweaksConfig {
    public final double timeChangedInterval;
    public final int bandwidthEstimateWeightLimit;
    public final boolean languagePropertyNormalization;
    /**
     * Boxed, so it can hold null, which is the value the short constructor passes.
     */
    public final Double localDynamicDashWindowUpdateInterval;
    public final boolean useFiletypeExtractorFallbackForHls;
    public final boolean useDrmSessionForClearPeriods;
    public final boolean useDrmSessionForClearSources;
    public final boolean shouldApplyTtmlRegionWorkaround;
    /**
     * Never null: the constructor replaces a null argument with an empty list.
     */
    public final List<DeviceDescription> devicesThatRequireSurfaceWorkaround;
    public final boolean enableImageMediaPlaylistThumbnailParsingForLive;
    public final boolean enableExoPlayerDebugLogging;
    public final boolean discardAdsWhileCasting;
    public final boolean preferSoftwareDecodingForAds;
    public final boolean allowChunklessPreparationForHls;
    public final boolean adTweakEnabled;
    public final boolean adPlayerTweak;
    public final boolean enableThumbnailsForLive;
    /** When set, playback does not wait for a network connection. */
    public boolean ignoreConnectionState;
    public final boolean L;
    public final boolean P;

    public TweaksConfig(double timeChangedInterval, int bandwidthEstimateWeightLimit,
            boolean languagePropertyNormalization, Double localDynamicDashWindowUpdateInterval,
            boolean useFiletypeExtractorFallbackForHls, boolean useDrmSessionForClearPeriods,
            boolean useDrmSessionForClearSources, boolean shouldApplyTtmlRegionWorkaround,
            List<DeviceDescription> devicesThatRequireSurfaceWorkaround,
            boolean enableImageMediaPlaylistThumbnailParsingForLive, boolean enableExoPlayerDebugLogging,
            boolean discardAdsWhileCasting, boolean preferSoftwareDecodingForAds,
            boolean allowChunklessPreparationForHls) {
        this.timeChangedInterval = timeChangedInterval;
        this.bandwidthEstimateWeightLimit = bandwidthEstimateWeightLimit;
        this.languagePropertyNormalization = languagePropertyNormalization;
        this.localDynamicDashWindowUpdateInterval = localDynamicDashWindowUpdateInterval;
        this.useFiletypeExtractorFallbackForHls = useFiletypeExtractorFallbackForHls;
        this.useDrmSessionForClearPeriods = useDrmSessionForClearPeriods;
        this.useDrmSessionForClearSources = useDrmSessionForClearSources;
        this.shouldApplyTtmlRegionWorkaround = shouldApplyTtmlRegionWorkaround;
        // A non-null list is stored by reference, so later changes to the caller's list show
        // through here.
        this.devicesThatRequireSurfaceWorkaround = devicesThatRequireSurfaceWorkaround == null
                ? Collections.emptyList() : devicesThatRequireSurfaceWorkaround;
        this.enableImageMediaPlaylistThumbnailParsingForLive = enableImageMediaPlaylistThumbnailParsingForLive;
        this.enableExoPlayerDebugLogging = enableExoPlayerDebugLogging;
        this.discardAdsWhileCasting = discardAdsWhileCasting;
        this.preferSoftwareDecodingForAds = preferSoftwareDecodingForAds;
        this.allowChunklessPreparationForHls = allowChunklessPreparationForHls;
        // Both ad aliases take the same argument as preferSoftwareDecodingForAds, so all three
        // always agree.
        this.adTweakEnabled = preferSoftwareDecodingForAds;
        this.adPlayerTweak = preferSoftwareDecodingForAds;
        this.enableThumbnailsForLive = enableImageMediaPlaylistThumbnailParsingForLive;
        this.L = languagePropertyNormalization;
        this.P = useDrmSessionForClearSources;
    }

    /**
     * Shortened default-arguments constructor: only preferSoftwareDecodingForAds (bit 12 of mask)
     * is passed; it is used when its bit is clear, every other parameter takes its default.
     */
    public TweaksConfig(boolean preferSoftwareDecodingForAds, int mask) {
        // The defaults are a 0.2 time-changed interval, a bandwidth weight limit of 2000, language
        // normalization on, no local DASH window interval, the TTML region workaround on, an empty
        // device list and every other flag off. Only bit 12 (4096) of the mask is read: for
        // example, (true, 0) turns on software decoding for ads and (true, 4096) does not.
        this(0.2, 2000, true, null, false, false, false, true, Collections.emptyList(), false, false, false,
                (mask & 4096) != 0 ? false : preferSoftwareDecodingForAds, false);
    }

    public TweaksConfig() {
        // 16383 sets bits 0 through 13, bit 12 among them, so preferSoftwareDecodingForAds is
        // false whatever the first argument is.
        this(false, 16383);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TweaksConfig)) return false;
        TweaksConfig c = (TweaksConfig) o;
        // Unlike ==, Double.compare treats two NaN intervals as equal and 0.0 and -0.0 as
        // different. The alias fields are left out because they repeat compared fields;
        // ignoreConnectionState is compared by its current value.
        return Double.compare(timeChangedInterval, c.timeChangedInterval) == 0
                && bandwidthEstimateWeightLimit == c.bandwidthEstimateWeightLimit
                && languagePropertyNormalization == c.languagePropertyNormalization
                && Objects.equals(localDynamicDashWindowUpdateInterval, c.localDynamicDashWindowUpdateInterval)
                && useFiletypeExtractorFallbackForHls == c.useFiletypeExtractorFallbackForHls
                && useDrmSessionForClearPeriods == c.useDrmSessionForClearPeriods
                && useDrmSessionForClearSources == c.useDrmSessionForClearSources
                && shouldApplyTtmlRegionWorkaround == c.shouldApplyTtmlRegionWorkaround
                && Objects.equals(devicesThatRequireSurfaceWorkaround, c.devicesThatRequireSurfaceWorkaround)
                && enableImageMediaPlaylistThumbnailParsingForLive == c.enableImageMediaPlaylistThumbnailParsingForLive
                && enableExoPlayerDebugLogging == c.enableExoPlayerDebugLogging
                && discardAdsWhileCasting == c.discardAdsWhileCasting
                && preferSoftwareDecodingForAds == c.preferSoftwareDecodingForAds
                && allowChunklessPreparationForHls == c.allowChunklessPreparationForHls
                && ignoreConnectionState == c.ignoreConnectionState;
    }

    @Override
    public int hashCode() {
        // Uses the same fifteen values as equals; because ignoreConnectionState can change after
        // construction, the hash of an instance can change with it.
        return Objects.hash(timeChangedInterval, bandwidthEstimateWeightLimit, languagePropertyNormalization,
                localDynamicDashWindowUpdateInterval, useFiletypeExtractorFallbackForHls, useDrmSessionForClearPeriods,
                useDrmSessionForClearSources, shouldApplyTtmlRegionWorkaround, devicesThatRequireSurfaceWorkaround,
                enableImageMediaPlaylistThumbnailParsingForLive, enableExoPlayerDebugLogging, discardAdsWhileCasting,
                preferSoftwareDecodingForAds, allowChunklessPreparationForHls, ignoreConnectionState);
    }
}
