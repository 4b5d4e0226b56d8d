/*
 * Immutable set of window timings shared by its subclasses, with value-style equals, hashCode and
 * toString that treat every field except elapsedRealTimeEpochOffset as part of identity.
 */
package com.bitmovin.player.core.cast2;

public abstract class WindowInformation {

    public final long windowStartTime;

    public final long sessionStartTime;

    public final long localSessionStartTime;

    public final boolean areStartTimesSynthesized;

    public final long duration;

    /**
     * Nullable, unlike the other fields; it appears in toString but not in equals or hashCode.
     */
    public final Long elapsedRealTimeEpochOffset;

    /**
     * Arguments are taken in field declaration order.
     */
    public WindowInformation(long j, long j2, long j3, boolean z, long j4, Long l) {
        this.windowStartTime = j;
        this.sessionStartTime = j2;
        this.localSessionStartTime = j3;
        this.areStartTimesSynthesized = z;
        this.duration = j4;
        this.elapsedRealTimeEpochOffset = l;
    }

    // The elapsed real time epoch offset is not part of equality
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any WindowInformation subclass passes this check; the subclass type is not compared
        // here.
        if (!(obj instanceof WindowInformation)) {
            return false;
        }
        WindowInformation windowInformation = (WindowInformation) obj;
        if (this.windowStartTime != windowInformation.windowStartTime || this.sessionStartTime != windowInformation.sessionStartTime || this.localSessionStartTime != windowInformation.localSessionStartTime || this.areStartTimesSynthesized != windowInformation.areStartTimesSynthesized || this.duration != windowInformation.duration) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each long as x ^ (x >>> 32) and the boolean as 1231 or 1237, the same values
        // Long.hashCode and Boolean.hashCode give, combined with multiplier 31; a windowStartTime
        // of 5 contributes 5. The epoch offset stays out to match equals.
        int result = ((((int) (this.windowStartTime ^ (this.windowStartTime >>> 32)) * 31 + (int) (this.sessionStartTime ^ (this.sessionStartTime >>> 32))) * 31 + (int) (this.localSessionStartTime ^ (this.localSessionStartTime >>> 32))) * 31 + (this.areStartTimesSynthesized ? 1231 : 1237)) * 31;
        return result + (int) (this.duration ^ (this.duration >>> 32));
    }

    @Override
    public String toString() {
        return "WindowInformation(windowStartTime=" + this.windowStartTime + ", sessionStartTime=" + this.sessionStartTime + ", localSessionStartTime=" + this.localSessionStartTime + ", areStartTimesSynthesized=" + this.areStartTimesSynthesized + ", duration=" + this.duration + ", elapsedRealTimeEpochOffset=" + this.elapsedRealTimeEpochOffset + ')';
    }
}
