/*
 * Holds live-playback settings as an immutable value: optional low-latency settings, a list of
 * clock-synchronization entries and two time values. The main constructor also fills the mirror
 * fields J and L from the same arguments. The mask constructor resolves defaults and then
 * delegates to it, and the no-argument constructor passes a mask with all four bits set. Equality
 * and hashing use only the four named fields.
 */
package com.bitmovin.player.api.live;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Live settings: low latency (null when off), clock synchronization sources, the live edge offset
 * (seconds, negative = unset) and the minimum time-shift buffer depth. Short names: J
 * lowLatencyConfig, L liveEdgeOffset.
 */
public final class LiveConfig {
    public final LowLatencyConfig lowLatencyConfig;
    public final List<SynchronizationConfigEntry> synchronization;
    public final double liveEdgeOffset;
    public final double minTimeShiftBufferDepth;
    public final LowLatencyConfig J;
    public final double L;

    public LiveConfig(LowLatencyConfig lowLatencyConfig, List<SynchronizationConfigEntry> synchronization,
            double liveEdgeOffset, double minTimeShiftBufferDepth) {
        this.lowLatencyConfig = lowLatencyConfig;
        // A null list becomes an empty list, so getSynchronization never returns null and equals
        // treats a null list and an empty one as the same setting.
        this.synchronization = synchronization == null ? Collections.emptyList() : synchronization;
        this.liveEdgeOffset = liveEdgeOffset;
        this.minTimeShiftBufferDepth = minTimeShiftBufferDepth;
        this.J = lowLatencyConfig;
        this.L = liveEdgeOffset;
    }

    /** Kotlin default-arguments constructor: a set bit of mask takes that parameter's default. */
    public LiveConfig(LowLatencyConfig lowLatencyConfig, List<SynchronizationConfigEntry> synchronization,
            double liveEdgeOffset, double minTimeShiftBufferDepth, int mask, DefaultConstructorMarker marker) {
        // Bit 1 maps to lowLatencyConfig, 2 to synchronization, 4 to liveEdgeOffset and 8 to
        // minTimeShiftBufferDepth; for example, mask 12 keeps the first two arguments and sets the
        // offsets to -1.0 and -40.0.
        this((mask & 1) != 0 ? null : lowLatencyConfig,
                (mask & 2) != 0 ? kotlin.collections.CollectionsKt.emptyList() : synchronization,
                (mask & 4) != 0 ? -1.0 : liveEdgeOffset,
                (mask & 8) != 0 ? -40.0 : minTimeShiftBufferDepth);
    }

    public LiveConfig() {
        // Mask 15 sets every bit, so the null and zero arguments are ignored and the result has no
        // low latency, an empty list, an offset of -1.0 and a depth of -40.0.
        this(null, null, 0.0, 0.0, 15, null);
    }

    public LowLatencyConfig getLowLatencyConfig() {
        return lowLatencyConfig;
    }

    /** Same as getLowLatencyConfig. */
    public LowLatencyConfig getLowLatency() {
        return lowLatencyConfig;
    }

    public List<SynchronizationConfigEntry> getSynchronization() {
        return synchronization;
    }

    public double getLiveEdgeOffset() {
        return liveEdgeOffset;
    }

    public double getMinTimeShiftBufferDepth() {
        return minTimeShiftBufferDepth;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LiveConfig)) return false;
        LiveConfig c = (LiveConfig) o;
        // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the boxed Double equality that Objects.hash relies on.
        return Objects.equals(lowLatencyConfig, c.lowLatencyConfig) && Objects.equals(synchronization, c.synchronization)
                && Double.compare(liveEdgeOffset, c.liveEdgeOffset) == 0
                && Double.compare(minTimeShiftBufferDepth, c.minTimeShiftBufferDepth) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(lowLatencyConfig, synchronization, liveEdgeOffset, minTimeShiftBufferDepth);
    }
}
