/*
 * Holds one catch-up or fall-back rule as an immutable value made of two thresholds and the
 * playback rate to apply. All three fields take part in equality and hashing.
 */
package com.bitmovin.player.api.live;

import java.util.Objects;

/**
 * How low-latency playback catches up or falls back: above playbackRateThreshold seconds of
 * deviation the playback rate is changed to playbackRate, above seekThreshold seconds a seek is
 * made.
 */
public final class LowLatencySynchronizationConfig {
    public final double playbackRateThreshold;
    public final double seekThreshold;
    public final float playbackRate;

    public LowLatencySynchronizationConfig(double playbackRateThreshold, double seekThreshold, float playbackRate) {
        this.playbackRateThreshold = playbackRateThreshold;
        this.seekThreshold = seekThreshold;
        this.playbackRate = playbackRate;
    }

    public LowLatencySynchronizationConfig(float playbackRate) {
        // Only the rate is given, and the thresholds are fixed at 1.0 and 4.0; for example, new
        // LowLatencySynchronizationConfig(1.2f) equals new LowLatencySynchronizationConfig(1.0,
        // 4.0, 1.2f).
        this(1.0, 4.0, playbackRate);
    }

    public double getPlaybackRateThreshold() {
        return playbackRateThreshold;
    }

    public double getSeekThreshold() {
        return seekThreshold;
    }

    public float getPlaybackRate() {
        return playbackRate;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LowLatencySynchronizationConfig)) return false;
        LowLatencySynchronizationConfig c = (LowLatencySynchronizationConfig) o;
        // The float rate goes through Float.compare, so equality and Objects.hash agree on NaN and
        // signed zero in the same way they do for the two doubles.
        return Double.compare(playbackRateThreshold, c.playbackRateThreshold) == 0
                && Double.compare(seekThreshold, c.seekThreshold) == 0 && Float.compare(playbackRate, c.playbackRate) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(playbackRateThreshold, seekThreshold, playbackRate);
    }
}
