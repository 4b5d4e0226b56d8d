/*
 * Declares a component that supplies download scheduling requirements, creates a watcher that
 * reports to a listener for a given context, and applies new requirements.
 */
package com.bitmovin.player.core.download;

public interface RequirementsHandler {
    com.bitmovin.media3.exoplayer.scheduler.Requirements getRequirements();

    com.bitmovin.media3.exoplayer.scheduler.RequirementsWatcher createWatcher(android.content.Context context, com.bitmovin.media3.exoplayer.scheduler.RequirementsWatcher.Listener listener);

    void applyRequirements(com.bitmovin.media3.exoplayer.scheduler.Requirements requirements, android.content.Context context);
}
