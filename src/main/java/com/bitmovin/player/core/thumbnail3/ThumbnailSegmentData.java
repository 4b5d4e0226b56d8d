/*
 * Immutable value describing one thumbnail segment by start time, duration and URL, with equality
 * based on those fields.
 */
package com.bitmovin.player.core.thumbnail3;

import kotlin.jvm.internal.Intrinsics;

public final class ThumbnailSegmentData {
    public final double duration;
    public final double startTime;
    public final String url;

    /**
     * Parameter order is startTime, duration, url, which differs from the field declaration order.
     */
    public ThumbnailSegmentData(double startTime, double duration, String url) {
        this.startTime = startTime;
        this.duration = duration;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThumbnailSegmentData)) {
            return false;
        }
        ThumbnailSegmentData thumbnailSegmentData = (ThumbnailSegmentData) obj;
        // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, unlike ==, which keeps
        // equals consistent with hashCode.
        return Double.compare(this.startTime, thumbnailSegmentData.startTime) == 0 && Double.compare(this.duration, thumbnailSegmentData.duration) == 0 && Intrinsics.areEqual(this.url, thumbnailSegmentData.url);
    }

    @Override
    public final int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.startTime);
        // Folds each double's 64 bits into an int by XOR of the high and low halves, then combines
        // them as 31 * (31 * start + duration) + url hash.
        int i = ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) * 31;
        long doubleToLongBits2 = Double.doubleToLongBits(this.duration);
        return this.url.hashCode() + ((((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32))) + i) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ThumbnailSegmentData(startTime=");
        sb.append(this.startTime);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(')');
        return sb.toString();
    }
}
