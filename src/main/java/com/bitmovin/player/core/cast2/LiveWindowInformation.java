/*
 * Window information for a live source. It extends the base window data with two longs: a
 * suggested live edge and a start position within the window. equals, hashCode and toString fold
 * these two into the base class's results, so two instances are equal only when the inherited
 * fields match as well.
 */
package com.bitmovin.player.core.cast2;

public final class LiveWindowInformation extends WindowInformation {
    public final long startPositionInWindow;
    public final long suggestedLiveEdgeInWindow;

    /**
     * The first six arguments go to the base class. j5 becomes suggestedLiveEdgeInWindow and j6
     * becomes startPositionInWindow.
     */
    public LiveWindowInformation(long j, long j2, long j3, boolean z, long j4, Long l, long j5, long j6) {
        super(j, j2, j3, z, j4, l);
        this.suggestedLiveEdgeInWindow = j5;
        this.startPositionInWindow = j6;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveWindowInformation) || !super.equals(obj)) {
            return false;
        }
        LiveWindowInformation liveWindowInformation = (LiveWindowInformation) obj;
        return this.suggestedLiveEdgeInWindow == liveWindowInformation.suggestedLiveEdgeInWindow && this.startPositionInWindow == liveWindowInformation.startPositionInWindow;
    }

    @Override
    public int hashCode() {
        long j = this.suggestedLiveEdgeInWindow;
        // The hash is (31 * super + h(edge)) * 31 + h(start), where each long is folded by XORing
        // its high and low 32 bits. For example, super 1, edge 2 and start 3 give 1026.
        int i = ((super.hashCode() * 31) + ((int) (j ^ (j >>> 32)))) * 31;
        long j2 = this.startPositionInWindow;
        return i + ((int) ((j2 >>> 32) ^ j2));
    }

    public String toString() {
        return "LiveWindowInformation(windowStartTime=" + this.windowStartTime + ", sessionStartTime=" + this.sessionStartTime + ", localSessionStartTime=" + this.localSessionStartTime + ", areStartTimesSynthesized=" + this.areStartTimesSynthesized + ", duration=" + this.duration + ", suggestedLiveEdgeInWindow=" + this.suggestedLiveEdgeInWindow + ", startPositionInWindow=" + this.startPositionInWindow + ", elapsedRealTimeEpochOffset=" + this.elapsedRealTimeEpochOffset + ')';
    }
}
