/*
 * Builds an immutable player setup from a license key and ten per-area configs, replacing each
 * null config with a freshly constructed default so no config field is ever null; only the key may
 * stay null. The two shorter constructors pass into the full one, and a mask chooses which passed
 * values are dropped in favour of defaults. The single-letter aliases are assigned after the null
 * replacement, so each points at the same object as its full-named field. The getters expose the
 * fields, and equals and hashCode cover the key and the ten configs.
 */
package com.bitmovin.player.api;

import com.bitmovin.player.api.advertising.AdvertisingConfig;
import com.bitmovin.player.api.analytics.AnalyticsPlayerConfig;
import com.bitmovin.player.api.buffer.BufferConfig;
import com.bitmovin.player.api.casting.RemoteControlConfig;
import com.bitmovin.player.api.live.LiveConfig;
import com.bitmovin.player.api.media.AdaptationConfig;
import com.bitmovin.player.api.network.NetworkConfig;
import com.bitmovin.player.api.ui.StyleConfig;

import java.util.Objects;

/**
 * Configuration of a player: license key and one config per area. Short names (by position):
 * L playbackConfig, P adaptationConfig, R liveConfig, S tweaksConfig.
 */
public final class PlayerConfig {
    public final String key;
    public final StyleConfig styleConfig;
    public final PlaybackConfig playbackConfig;
    public final LicensingConfig licensingConfig;
    public final AdvertisingConfig advertisingConfig;
    public final RemoteControlConfig remoteControlConfig;
    public final AdaptationConfig adaptationConfig;
    public final NetworkConfig networkConfig;
    public final LiveConfig liveConfig;
    public final TweaksConfig tweaksConfig;
    public final BufferConfig bufferConfig;
    /**
     * Not taken from any constructor argument: each instance creates its own
     * AnalyticsPlayerConfig.
     */
    public final AnalyticsPlayerConfig analyticsConfig = new AnalyticsPlayerConfig();
    public final PlaybackConfig L;
    public final AdaptationConfig P;
    public final LiveConfig R;
    public final TweaksConfig S;

    public PlayerConfig(String key, StyleConfig styleConfig, PlaybackConfig playbackConfig,
            LicensingConfig licensingConfig, AdvertisingConfig advertisingConfig,
            RemoteControlConfig remoteControlConfig, AdaptationConfig adaptationConfig, NetworkConfig networkConfig,
            LiveConfig liveConfig, TweaksConfig tweaksConfig, BufferConfig bufferConfig) {
        this.key = key;
        this.styleConfig = styleConfig == null ? new StyleConfig() : styleConfig;
        this.playbackConfig = playbackConfig == null ? new PlaybackConfig() : playbackConfig;
        this.licensingConfig = licensingConfig == null ? new LicensingConfig() : licensingConfig;
        this.advertisingConfig = advertisingConfig == null ? new AdvertisingConfig() : advertisingConfig;
        this.remoteControlConfig = remoteControlConfig == null ? new RemoteControlConfig() : remoteControlConfig;
        this.adaptationConfig = adaptationConfig == null ? new AdaptationConfig() : adaptationConfig;
        this.networkConfig = networkConfig == null ? new NetworkConfig() : networkConfig;
        this.liveConfig = liveConfig == null ? new LiveConfig() : liveConfig;
        this.tweaksConfig = tweaksConfig == null ? new TweaksConfig() : tweaksConfig;
        this.bufferConfig = bufferConfig == null ? new BufferConfig() : bufferConfig;
        // Reads the fields set above rather than the parameters, so when null was passed an alias
        // gets the default object, never null.
        this.L = this.playbackConfig;
        this.P = this.adaptationConfig;
        this.R = this.liveConfig;
        this.S = this.tweaksConfig;
    }

    /**
     * Shortened default-arguments constructor: only the key and the tweaks config are passed; a
     * set bit of mask (bit 0 key, bit 9 tweaks) takes the default, all other configs are default.
     */
    public PlayerConfig(String key, TweaksConfig tweaksConfig, int mask) {
        // Bit 0 (value 1) drops the key and bit 9 (value 512) drops the tweaks config; every other
        // argument is null and so takes its default. Example: key "abc" with mask 512 keeps "abc"
        // and uses new TweaksConfig(), while mask 513 drops both.
        this((mask & 1) != 0 ? null : key, null, null, null, null, null, null, null, null,
                (mask & 512) != 0 ? null : tweaksConfig, null);
    }

    public PlayerConfig() {
        // 2047 sets bits 0 through 10, including bits 0 and 9, so the key is null and every
        // config, tweaks included, is a default instance.
        this(null, null, 2047);
    }

    public String getKey() {
        return key;
    }

    /**
     * Returns the same field as getKey.
     */
    public String getLicenseKey() {
        return key;
    }

    public StyleConfig getStyleConfig() {
        return styleConfig;
    }

    public PlaybackConfig getPlaybackConfig() {
        return playbackConfig;
    }

    public LicensingConfig getLicensingConfig() {
        return licensingConfig;
    }

    public AdvertisingConfig getAdvertisingConfig() {
        return advertisingConfig;
    }

    public RemoteControlConfig getRemoteControlConfig() {
        return remoteControlConfig;
    }

    public AdaptationConfig getAdaptationConfig() {
        return adaptationConfig;
    }

    public NetworkConfig getNetworkConfig() {
        return networkConfig;
    }

    public LiveConfig getLiveConfig() {
        return liveConfig;
    }

    public TweaksConfig getTweaksConfig() {
        return tweaksConfig;
    }

    public BufferConfig getBufferConfig() {
        return bufferConfig;
    }

    @Override
    public boolean equals(Object o) {
        // Checks for the same reference first, then compares field by field; Objects.equals lets
        // two null keys match. The aliases need no comparison because they mirror compared fields.
        if (this == o) return true;
        if (!(o instanceof PlayerConfig)) return false;
        PlayerConfig c = (PlayerConfig) o;
        return Objects.equals(key, c.key) && Objects.equals(styleConfig, c.styleConfig)
                && Objects.equals(playbackConfig, c.playbackConfig) && Objects.equals(licensingConfig, c.licensingConfig)
                && Objects.equals(advertisingConfig, c.advertisingConfig)
                && Objects.equals(remoteControlConfig, c.remoteControlConfig)
                && Objects.equals(adaptationConfig, c.adaptationConfig) && Objects.equals(networkConfig, c.networkConfig)
                && Objects.equals(liveConfig, c.liveConfig) && Objects.equals(tweaksConfig, c.tweaksConfig)
                && Objects.equals(bufferConfig, c.bufferConfig);
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven values that equals compares, so equal configs get equal hashes.
        return Objects.hash(key, styleConfig, playbackConfig, licensingConfig, advertisingConfig, remoteControlConfig,
                adaptationConfig, networkConfig, liveConfig, tweaksConfig, bufferConfig);
    }
}
