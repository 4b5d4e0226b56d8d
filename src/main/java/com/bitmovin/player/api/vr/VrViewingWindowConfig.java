/*
 * Holds the range of pitch and yaw the viewer may look across in 360 degree content, as an
 * immutable value. The no-argument constructor gives the full range. equals, hashCode and toString
 * cover all four limits, with doubles compared through Double.compare.
 */
package com.bitmovin.player.api.vr;

import java.util.Objects;

/** Limits of the viewing window of 360 degree content, in degrees. */
public final class VrViewingWindowConfig {
    private final double maxPitch;
    private final double maxYaw;
    private final double minPitch;
    private final double minYaw;

    public VrViewingWindowConfig() {
        // Default limits are pitch from -90 to 90 and yaw from 0 to 360, which together cover
        // every direction. The argument order is maxPitch, maxYaw, minPitch, minYaw.
        this(90.0, 360.0, -90.0, 0.0);
    }

    /**
     * Stores the four limits exactly as given, in this parameter order, without checking or
     * reordering them.
     */
    public VrViewingWindowConfig(double maxPitch, double maxYaw, double minPitch, double minYaw) {
        this.maxPitch = maxPitch;
        this.maxYaw = maxYaw;
        this.minPitch = minPitch;
        this.minYaw = minYaw;
    }

    public double getMaxPitch() {
        return maxPitch;
    }

    public double getMaxYaw() {
        return maxYaw;
    }

    public double getMinPitch() {
        return minPitch;
    }

    public double getMinYaw() {
        return minYaw;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VrViewingWindowConfig)) return false;
        VrViewingWindowConfig w = (VrViewingWindowConfig) o;
        return Double.compare(maxPitch, w.maxPitch) == 0 && Double.compare(maxYaw, w.maxYaw) == 0
                && Double.compare(minPitch, w.minPitch) == 0 && Double.compare(minYaw, w.minYaw) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(maxPitch, maxYaw, minPitch, minYaw);
    }

    @Override
    public String toString() {
        return "VrViewingWindowConfig(maxPitch=" + maxPitch + ", maxYaw=" + maxYaw + ", minPitch=" + minPitch
                + ", minYaw=" + minYaw + ")";
    }
}
