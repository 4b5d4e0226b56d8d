/*
 * Bundles a target latency with two synchronization settings, one for catching up and one for
 * falling back, as an immutable value that is compared and hashed field by field.
 */
package com.bitmovin.player.api.live;

import java.util.Objects;

/** Low-latency live settings: the target latency (seconds) and how to catch up / fall back. */
public final class LowLatencyConfig {
    public final double targetLatency;
    public final LowLatencySynchronizationConfig catchupConfig;
    public final LowLatencySynchronizationConfig fallbackConfig;

    public LowLatencyConfig(double targetLatency, LowLatencySynchronizationConfig catchupConfig,
            LowLatencySynchronizationConfig fallbackConfig) {
        this.targetLatency = targetLatency;
        this.catchupConfig = catchupConfig;
        this.fallbackConfig = fallbackConfig;
    }

    public double getTargetLatency() {
        return targetLatency;
    }

    public LowLatencySynchronizationConfig getCatchupConfig() {
        return catchupConfig;
    }

    public LowLatencySynchronizationConfig getFallbackConfig() {
        return fallbackConfig;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LowLatencyConfig)) return false;
        LowLatencyConfig c = (LowLatencyConfig) o;
        // No constructor check keeps either synchronization setting non-null; Objects.equals
        // counts two nulls as equal, and Double.compare counts two NaN targets as equal, so equals
        // stays consistent with Objects.hash.
        return Double.compare(targetLatency, c.targetLatency) == 0 && Objects.equals(catchupConfig, c.catchupConfig)
                && Objects.equals(fallbackConfig, c.fallbackConfig);
    }

    @Override
    public int hashCode() {
        return Objects.hash(targetLatency, catchupConfig, fallbackConfig);
    }
}
