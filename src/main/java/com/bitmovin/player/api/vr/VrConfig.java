/*
 * Holds the VR settings of one source as an immutable value. The no-argument constructor passes
 * mask 63 to the default-arguments constructor, which swaps each masked slot for its default and
 * hands on to the six-argument constructor. That constructor stores the values and copies stereo
 * into K, so K always matches stereo. equals and hashCode cover the six named settings; K needs no
 * separate check because it follows stereo.
 */
package com.bitmovin.player.api.vr;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** VR settings of a source. K is the stereo flag. */
public final class VrConfig {
    public final VrContentType contentType;
    public final boolean stereo;
    public final double startPosition;
    public final double viewingDirectionChangeEventInterval;
    public final double viewingDirectionChangeThreshold;
    public final VrViewingWindowConfig viewingWindow;
    /** Same as stereo. */
    public final boolean K;

    public VrConfig() {
        // 63 sets bits 0 to 5, so every passed value is ignored. The result is content type None,
        // not stereo, start position 0.0, event interval 0.25, threshold 5.0 and a new default
        // viewing window.
        this(null, false, 0.0, 0.0, 0.0, null, 63, null);
    }

    public VrConfig(VrContentType contentType, boolean stereo, double startPosition,
            double viewingDirectionChangeEventInterval, double viewingDirectionChangeThreshold,
            VrViewingWindowConfig viewingWindow) {
        this.contentType = contentType;
        this.stereo = stereo;
        this.K = stereo;
        this.startPosition = startPosition;
        this.viewingDirectionChangeEventInterval = viewingDirectionChangeEventInterval;
        this.viewingDirectionChangeThreshold = viewingDirectionChangeThreshold;
        this.viewingWindow = viewingWindow;
    }

    /** Kotlin default-arguments constructor: each set bit of mask takes the default of that parameter. */
    public VrConfig(VrContentType contentType, boolean stereo, double startPosition,
            double viewingDirectionChangeEventInterval, double viewingDirectionChangeThreshold,
            VrViewingWindowConfig viewingWindow, int mask, DefaultConstructorMarker marker) {
        // Bit n of mask stands for the n-th parameter from the left. For example, mask 8 keeps
        // every passed value except the event interval, which becomes 0.25.
        this((mask & 1) != 0 ? VrContentType.None : contentType,
                (mask & 2) != 0 ? false : stereo,
                (mask & 4) != 0 ? 0.0 : startPosition,
                (mask & 8) != 0 ? 0.25 : viewingDirectionChangeEventInterval,
                (mask & 16) != 0 ? 5.0 : viewingDirectionChangeThreshold,
                (mask & 32) != 0 ? new VrViewingWindowConfig() : viewingWindow);
    }

    public VrContentType getContentType() {
        return contentType;
    }

    public boolean isStereo() {
        return stereo;
    }

    public double getStartPosition() {
        return startPosition;
    }

    public double getViewingDirectionChangeEventInterval() {
        return viewingDirectionChangeEventInterval;
    }

    public double getViewingDirectionChangeThreshold() {
        return viewingDirectionChangeThreshold;
    }

    public VrViewingWindowConfig getViewingWindow() {
        return viewingWindow;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VrConfig)) return false;
        VrConfig c = (VrConfig) o;
        // Doubles are compared with Double.compare, so two NaN settings count as equal while 0.0
        // and -0.0 do not. This matches the boxed Double hashing in hashCode, so equal configs
        // always hash alike.
        return contentType == c.contentType && stereo == c.stereo
                && Double.compare(startPosition, c.startPosition) == 0
                && Double.compare(viewingDirectionChangeEventInterval, c.viewingDirectionChangeEventInterval) == 0
                && Double.compare(viewingDirectionChangeThreshold, c.viewingDirectionChangeThreshold) == 0
                && Objects.equals(viewingWindow, c.viewingWindow);
    }

    @Override
    public int hashCode() {
        return Objects.hash(contentType, stereo, startPosition, viewingDirectionChangeEventInterval,
                viewingDirectionChangeThreshold, viewingWindow);
    }
}
