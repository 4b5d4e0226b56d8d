/*
 * Holds the player's buffer settings: one BufferMediaTypeConfig for audio and video, reachable
 * under two field names, plus optional startup and restart thresholds in seconds. The Kotlin
 * default-arguments constructor maps mask bits onto the defaults, and the no-argument constructor
 * sets all of them.
 */
package com.bitmovin.player.api.buffer;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Buffer settings: audio/video buffer (also named mediaBuffer) and the levels (seconds) needed to
 * start and to restart after a stall.
 */
public final class BufferConfig {
    public static final double DEFAULT_STARTUP_THRESHOLD = 2.5;
    public static final double DEFAULT_RESTART_THRESHOLD = 5.0;

    public final BufferMediaTypeConfig audioAndVideo;
    public final BufferMediaTypeConfig mediaBuffer;
    public final Double startupThreshold;
    public final Double restartThreshold;

    public BufferConfig(BufferMediaTypeConfig audioAndVideo, Double startupThreshold, Double restartThreshold) {
        // A null media config is replaced by one built with mask 1, so it gets the 50-second
        // default forward duration.
        this.audioAndVideo = audioAndVideo == null ? new BufferMediaTypeConfig(0.0, 1, null) : audioAndVideo;
        // mediaBuffer refers to the same object as audioAndVideo; equals and hashCode look only at
        // audioAndVideo.
        this.mediaBuffer = this.audioAndVideo;
        this.startupThreshold = startupThreshold;
        this.restartThreshold = restartThreshold;
    }

    /** Kotlin default-arguments constructor: a set bit of mask takes that parameter's default. */
    public BufferConfig(BufferMediaTypeConfig audioAndVideo, double startupThreshold, double restartThreshold,
            int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new BufferMediaTypeConfig(0.0, 1, null) : audioAndVideo,
                (mask & 2) != 0 ? DEFAULT_STARTUP_THRESHOLD : startupThreshold,
                (mask & 4) != 0 ? DEFAULT_RESTART_THRESHOLD : restartThreshold);
    }

    public BufferConfig() {
        // Mask 7 sets bits 1, 2 and 4, so every argument is ignored. The result has a 50-second
        // forward duration, a 2.5-second startup threshold and a 5-second restart threshold.
        this(null, 0.0, 0.0, 7, null);
    }

    public BufferMediaTypeConfig getAudioAndVideo() {
        return audioAndVideo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BufferConfig)) return false;
        BufferConfig c = (BufferConfig) o;
        return Objects.equals(audioAndVideo, c.audioAndVideo) && Objects.equals(startupThreshold, c.startupThreshold)
                && Objects.equals(restartThreshold, c.restartThreshold);
    }

    @Override
    public int hashCode() {
        return Objects.hash(audioAndVideo, startupThreshold, restartThreshold);
    }
}
