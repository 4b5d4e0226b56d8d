/*
 * WindowInformation subtype with no fields of its own; equality, hashing and text all rest on the
 * base fields.
 */
package com.bitmovin.player.core.cast2;

public final class VodWindowInformation extends WindowInformation {
    public VodWindowInformation(long j, long j2, long j3, boolean z, long j4, Long l) {
        super(j, j2, j3, z, j4, l);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only to another VodWindowInformation with equal base fields; the epoch offset is
        // ignored, as in the base class.
        if ((obj instanceof VodWindowInformation) && super.equals(obj)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Reuses the base hash, which also leaves out the epoch offset, so equal objects hash
        // alike.
        return super.hashCode();
    }

    @Override
    public final String toString() {
        return "VodWindowInformation(windowStartTime=" + this.windowStartTime + ", sessionStartTime=" + this.sessionStartTime + ", localSessionStartTime=" + this.localSessionStartTime + ", areStartTimesSynthesized=" + this.areStartTimesSynthesized + ", duration=" + this.duration + ", elapsedRealTimeEpochOffset=" + this.elapsedRealTimeEpochOffset + ')';
    }
}
