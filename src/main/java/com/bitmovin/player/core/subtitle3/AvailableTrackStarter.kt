/*
 * Starts the owning processor's track observation and suspends in it.
 */
package com.bitmovin.player.core.subtitle3

internal class AvailableTrackStarter(
    private val outer: AvailableSubtitleTrackProcessor,
) {
    suspend fun start() {
        outer.observeTracks()
    }
}
