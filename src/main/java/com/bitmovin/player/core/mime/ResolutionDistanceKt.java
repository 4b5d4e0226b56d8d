/*
 * Sums the absolute width and height differences: 1920x1080 against 1280x720 gives 640 + 360 =
 * 1000.
 */
package com.bitmovin.player.core.mime;

public final class ResolutionDistanceKt {
    public static final int manhattanDistance(Resolution resolution, Resolution other) {
        return Math.abs(resolution.width - other.width) + Math.abs(resolution.height - other.height);
    }
}
