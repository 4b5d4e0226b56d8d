/*
 * Suspending callable that makes the translator poll its remote playback time.
 */
package com.bitmovin.player.core.cast2

internal class TimeTranslatorRefresher(private val translator: PlaybackTimeTranslator) {
    suspend operator fun invoke() {
        translator.pollRemotePlaybackTime()
    }
}
