package com.bitmovin.player.core.di2;

/**
 * Each callback receives the id of the source whose lifecycle step it reports.
 */
public interface SourceIdCallback {

    void onSourceLoaded(String sourceId);

    void onSourceReleased(String sourceId);

    void onSourceStarted(String sourceId);

    void onSourceWarning(String sourceId);
}
