package com.bitmovin.player.core.playback;

/**
 * Time shift on a live source: seek to a position given relative to the live edge (0 = live edge,
 * negative = behind it). isPublic marks a seek the application asked for.
 */
public interface SourceSeeker {
    void seek(double time, boolean isPublic);
}
