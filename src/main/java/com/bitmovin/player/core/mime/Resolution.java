/*
 * Immutable pair of width and height with value equality on both fields. ScreenResolutionProvider
 * returns it and ResolutionDistanceKt compares two of them.
 */
package com.bitmovin.player.core.mime;

public final class Resolution {
    public final int height;
    public final int width;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Resolution)) {
            return false;
        }
        Resolution resolution = (Resolution) obj;
        if (this.width != resolution.width) {
            return false;
        }
        return this.height == resolution.height;
    }

    @Override
    public final int hashCode() {
        // Combines both fields, so 1920x1080 gives 1920*31+1080 = 60600, and equal resolutions
        // share a hash.
        return (this.width * 31) + this.height;
    }

    @Override
    public final String toString() {
        // Produces text such as Resolution(width=1920, height=1080).
        StringBuilder builder = new StringBuilder("Resolution(width=");
        builder.append(this.width);
        builder.append(", height=");
        builder.append(this.height);
        builder.append(')');
        return builder.toString();
    }
}
