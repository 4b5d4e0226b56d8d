package com.bitmovin.player.core.subtitle3

/**
 * Starts observing the selected subtitle track of the given processor.
 */
internal class SelectedTrackUpdater(
    private val processor: SelectedSubtitleTrackProcessor,
) {
    /**
     * Returns only when the processor's observeSelectedTrack() returns.
     */
    suspend fun update() {
        processor.observeSelectedTrack()
    }
}
