/*
 * Immutable value holding a tile's resolution, layout pair and duration, with equality and hashing
 * over all three fields.
 */
package app.segment;

import com.bitmovin.player.core.mime.Resolution;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ImageTile {
    public final Resolution resolution;
    public final Pair<Integer, Integer> layout;
    public final double duration;

    public ImageTile(Resolution resolution, Pair<Integer, Integer> layout, double duration) {
        this.resolution = resolution;
        this.layout = layout;
        this.duration = duration;
    }

    @Override
    public final String toString() {
        return "ImageTile(resolution=" + resolution + ", layout=" + layout + ", duration=" + duration + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageTile)) {
            return false;
        }
        ImageTile imageTile = (ImageTile) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit-based hash below.
        return Intrinsics.areEqual(resolution, imageTile.resolution) &&
                Intrinsics.areEqual(layout, imageTile.layout) &&
                Double.compare(duration, imageTile.duration) == 0;
    }

    @Override
    public final int hashCode() {
        // resolution and layout must be non-null here because their hashCode is called directly,
        // although equals accepts nulls.
        int result = resolution.hashCode();
        result = 31 * result + layout.hashCode();
        long longBits = Double.doubleToLongBits(duration);
        return 31 * result + (int) (longBits ^ (longBits >>> 32));
    }
}
