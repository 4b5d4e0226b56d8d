/** Stand-in: the media engine's SeekParameters: how far a seek may move to reach a sync point. */
package com.bitmovin.media3.exoplayer;

public final class SeekParameters {
    public static final SeekParameters EXACT = new SeekParameters(0L, 0L);
    public static final SeekParameters CLOSEST_SYNC = new SeekParameters(Long.MAX_VALUE, Long.MAX_VALUE);
    public static final SeekParameters PREVIOUS_SYNC = new SeekParameters(Long.MAX_VALUE, 0L);
    public static final SeekParameters NEXT_SYNC = new SeekParameters(0L, Long.MAX_VALUE);
    public static final SeekParameters DEFAULT = EXACT;
    /** DEFAULT. */
    public static final SeekParameters g = DEFAULT;

    public final long toleranceBeforeUs;
    public final long toleranceAfterUs;

    public SeekParameters(long toleranceBeforeUs, long toleranceAfterUs) {
        if (toleranceBeforeUs < 0 || toleranceAfterUs < 0) {
            throw new IllegalArgumentException("negative tolerance");
        }
        this.toleranceBeforeUs = toleranceBeforeUs;
        this.toleranceAfterUs = toleranceAfterUs;
    }

    /** Picks the sync point (first or second) within the tolerances that is closest to positionUs. */
    public long resolveSeekPositionUs(long positionUs, long firstSyncUs, long secondSyncUs) {
        if (toleranceBeforeUs == 0 && toleranceAfterUs == 0) {
            return positionUs;
        }
        long minUs = toleranceBeforeUs == Long.MAX_VALUE ? Long.MIN_VALUE : positionUs - toleranceBeforeUs;
        long maxUs = toleranceAfterUs == Long.MAX_VALUE ? Long.MAX_VALUE : positionUs + toleranceAfterUs;
        boolean firstOk = minUs <= firstSyncUs && firstSyncUs <= maxUs;
        boolean secondOk = minUs <= secondSyncUs && secondSyncUs <= maxUs;
        if (firstOk && secondOk) {
            return Math.abs(firstSyncUs - positionUs) <= Math.abs(secondSyncUs - positionUs) ? firstSyncUs : secondSyncUs;
        }
        if (firstOk) {
            return firstSyncUs;
        }
        if (secondOk) {
            return secondSyncUs;
        }
        // When neither sync point is within the tolerances, this stub always returns positionUs,
        // because minUs never exceeds it; media3 instead returns the lower bound, positionUs minus
        // toleranceBeforeUs.
        return minUs > Long.MIN_VALUE ? Math.max(minUs, positionUs) : positionUs;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SeekParameters && ((SeekParameters) o).toleranceBeforeUs == toleranceBeforeUs
                && ((SeekParameters) o).toleranceAfterUs == toleranceAfterUs;
    }

    @Override
    public int hashCode() {
        return 31 * Long.hashCode(toleranceBeforeUs) + Long.hashCode(toleranceAfterUs);
    }
}
