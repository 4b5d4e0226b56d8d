/*
 * Immutable settings read by DefaultBitmovinExoPlayer when it builds its player. The TTML flag is
 * exposed through TtmlRegionWorkaroundProvider, the device list goes to the renderers factory, and
 * the software-decoding flag decides whether a FilteringMediaCodecSelector is installed. equals,
 * hashCode and toString all cover exactly these three fields, so two configs with the same values
 * compare equal.
 */
package com.bitmovin.player.core.engine;

import com.bitmovin.player.api.DeviceDescription;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ExoPlayerConfig {
    public final boolean shouldApplyTtmlRegionWorkaround;
    public final List<DeviceDescription> devicesThatRequireSurfaceWorkaround;
    public final boolean preferSoftwareDecoding;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ExoPlayerConfig(shouldApplyTtmlRegionWorkaround=")
                .append(this.shouldApplyTtmlRegionWorkaround).append(", devicesThatRequireSurfaceWorkaround=");
        List<DeviceDescription> devicesThatRequireSurfaceWorkaround = this.devicesThatRequireSurfaceWorkaround;
        return builder.append(devicesThatRequireSurfaceWorkaround).append(", preferSoftwareDecoding=")
                .append(this.preferSoftwareDecoding).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ExoPlayerConfig)) {
            return false;
        } else {
            ExoPlayerConfig exoPlayerConfig = (ExoPlayerConfig)other;
            if (this.shouldApplyTtmlRegionWorkaround != exoPlayerConfig.shouldApplyTtmlRegionWorkaround) {
                return false;
            } else if (!Intrinsics.areEqual(this.devicesThatRequireSurfaceWorkaround, exoPlayerConfig.devicesThatRequireSurfaceWorkaround)) {
                return false;
            } else {
                return this.preferSoftwareDecoding == exoPlayerConfig.preferSoftwareDecoding;
            }
        }
    }

    @Override
    public final int hashCode() {
        int n = this.shouldApplyTtmlRegionWorkaround ? 1 : 0;
        int n2 = n * 31;
        n = this.devicesThatRequireSurfaceWorkaround.hashCode();
        n2 = (n2 + n) * 31;
        n = this.preferSoftwareDecoding ? 1 : 0;
        return n2 + n;
    }

    /**
     * The device list must be non-null. The reference is stored as given, without a copy.
     */
    public ExoPlayerConfig(boolean shouldApplyTtmlRegionWorkaround, List<? extends DeviceDescription> devicesThatRequireSurfaceWorkaround, boolean preferSoftwareDecoding) {
        Intrinsics.checkNotNullParameter(devicesThatRequireSurfaceWorkaround, "devicesThatRequireSurfaceWorkaround");
        this.shouldApplyTtmlRegionWorkaround = shouldApplyTtmlRegionWorkaround;
        this.devicesThatRequireSurfaceWorkaround = (List<DeviceDescription>) devicesThatRequireSurfaceWorkaround;
        this.preferSoftwareDecoding = preferSoftwareDecoding;
    }
}
