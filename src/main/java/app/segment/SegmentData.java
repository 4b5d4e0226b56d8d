/*
 * Mutable holder for a duration, a gap flag and an optional ImageTile, with value-based equals and
 * hashCode. After construction the fields hold their initializer values of 0.0, false and null,
 * and they are set directly through the public fields.
 */
package app.segment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SegmentData {
    public double duration = 0.0;
    public boolean isGap = false;
    public ImageTile tile = null;

    public SegmentData(double duration, boolean isGap, ImageTile tile, int mask, DefaultConstructorMarker marker) {
    }

    public SegmentData() {
        // Delegates to the five-argument constructor, which assigns none of its arguments.
        this(0.0d, false, null, 7, null);
    }

    @Override
    public final String toString() {
        return "SegmentData(duration=" + duration + ", isGap=" + isGap + ", tile=" + tile + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SegmentData)) {
            return false;
        }
        SegmentData segmentData = (SegmentData) obj;
        return Double.compare(duration, segmentData.duration) == 0 &&
                isGap == segmentData.isGap &&
                Intrinsics.areEqual(tile, segmentData.tile);
    }

    @Override
    public final int hashCode() {
        // Double.hashCode folds the bits as Segment does, consistent with Double.compare in
        // equals. Because the fields are mutable, changing one changes the hash, so an instance
        // must not be changed while it is a key in a hash-based collection.
        int durationHash = Double.hashCode(duration);
        int isGapHash = isGap ? 1 : 0;
        int result = durationHash * 31 + isGapHash;
        result = result * 31 + (tile == null ? 0 : tile.hashCode());
        return result;
    }
}
