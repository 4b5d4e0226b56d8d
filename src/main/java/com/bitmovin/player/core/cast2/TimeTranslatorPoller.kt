/*
 * Suspending callable that makes the translator poll its local playback time.
 */
package com.bitmovin.player.core.cast2

internal class TimeTranslatorPoller(private val translator: PlaybackTimeTranslator) {
    suspend operator fun invoke() {
        translator.pollLocalPlaybackTime()
    }
}
