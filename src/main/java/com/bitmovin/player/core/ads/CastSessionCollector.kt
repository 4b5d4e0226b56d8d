/*
 * Discards the current IMA ad when a cast session connects or starts connecting. It also keeps
 * content paused after the discard and emits an AdDiscarded warning.
 */
package com.bitmovin.player.core.ads

import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.connection.ConnectionState
import kotlinx.coroutines.flow.FlowCollector

internal class CastSessionCollector(
    private val adPlayer: ImaAdPlayer,
) : FlowCollector<ConnectionState> {

    override suspend fun emit(value: ConnectionState) {
        when (value) {
            ConnectionState.Connected, ConnectionState.Connecting -> {
                // Only an item that already has an ads manager triggers this, since
                // discardCurrentAd returns early without one, so queued or still-loading items
                // produce no warning.
                if (adPlayer.currentAdItem?.adsManager != null) {
                    // Keep the content paused once the discarded ad has finished
                    adPlayer.adResumeAllowed = false
                    adPlayer.discardCurrentAd()

                    val message =
                    "Discarding current ad because a cast session is started. Ad playback is not" +
                        " supported during casting."
                    adPlayer.eventEmitter.emit(PlayerEvent.Warning(PlayerWarningCode.AdDiscarded, message))
                }
            }
            // Disconnect states do nothing here; onPlay and onPlaybackFinished check the
            // connection state themselves.
            ConnectionState.Disconnected,
            ConnectionState.Disconnecting,
            -> { /* no-op */ }
        }
    }
}
