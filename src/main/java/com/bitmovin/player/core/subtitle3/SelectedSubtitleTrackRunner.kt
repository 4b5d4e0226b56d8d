/*
 * Runs the selected subtitle track processor by suspending in its enabled-state observation.
 */
package com.bitmovin.player.core.subtitle3

internal class SelectedSubtitleTrackRunner(
    private val processor: SelectedSubtitleTrackProcessor,
) {

    suspend fun run() {
        processor.observeEnabledState()
    }
}
