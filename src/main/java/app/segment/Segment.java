/*
 * Immutable value for one segment: start time, duration, gap flag, URI and an optional ImageTile.
 * It is compared and hashed field by field.
 */
package app.segment;

import kotlin.jvm.internal.Intrinsics;

public final class Segment {
    public final double startTime;
    public final double duration;
    public final boolean isGap;
    public final String uri;
    public final ImageTile tile;

    public Segment(double startTime, double duration, boolean isGap, String uri, ImageTile tile) {
        this.startTime = startTime;
        this.duration = duration;
        this.isGap = isGap;
        this.uri = uri;
        this.tile = tile;
    }

    @Override
    public final int hashCode() {
        // Each double is hashed from its bits, consistent with Double.compare in equals; for
        // example, 0.0 and -0.0 are unequal and hash differently.
        long startTimeBits = Double.doubleToLongBits(startTime);
        int result = (int) (startTimeBits ^ (startTimeBits >>> 32));
        long durationBits = Double.doubleToLongBits(duration);
        result = 31 * result + (int) (durationBits ^ (durationBits >>> 32));
        result = 31 * result + (isGap ? 1 : 0);
        // uri must be non-null for hashing, while a null tile hashes as 0.
        result = 31 * result + uri.hashCode();
        result = 31 * result + (tile == null ? 0 : tile.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "Segment(startTime=" + startTime + ", duration=" + duration + ", isGap=" + isGap + ", uri=" + uri + ", tile=" + tile + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Segment)) {
            return false;
        }
        Segment segment = (Segment) obj;
        return Double.compare(startTime, segment.startTime) == 0 &&
                Double.compare(duration, segment.duration) == 0 &&
                isGap == segment.isGap &&
                Intrinsics.areEqual(uri, segment.uri) &&
                Intrinsics.areEqual(tile, segment.tile);
    }
}
