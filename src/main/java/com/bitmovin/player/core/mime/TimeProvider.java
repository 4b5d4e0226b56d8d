package com.bitmovin.player.core.mime;

/** Tells the time: elapsedRealtime counts from boot (for durations), getCurrentTime is wall time. */
public interface TimeProvider {
    long elapsedRealtime();

    long getCurrentTime();
}
