/*
 * Reports VideoQualityChanged events for the selected video quality, and reports the quality as
 * automatic while a remote connection is active. The two coroutines launched at construction share
 * isConnected and selectedQuality. One follows the connection state: Connected reports selected to
 * auto, and Disconnected reverts auto to selected. The other follows the store's selection; a new
 * selection made while connected clears the flag and is reported as a change from auto.
 */
package com.bitmovin.player.core.quality

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.actions.SourceStore2
import com.bitmovin.player.core.connection.ConnectionState
import com.bitmovin.player.core.events.EventEmitter3
import com.bitmovin.player.core.trackselection.AudioTrackRegistry
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class SelectedVideoQualityProcessor(
    private val sourceStore: SourceStore2,
    private val eventEmitter: EventEmitter3,
    private val trackSelector: AudioTrackRegistry,
    scopeProvider: ScopeProvider,
) : Disposable {

    private var isConnected = false

    private inner class ConnectionStateHandler {
        suspend operator fun invoke() = sourceStore
            .actionStore
            .remoteConnection
            .asFlow()
            .collect {
                when (it) {
                    ConnectionState.Connected -> {
                        isConnected = true
                        // When the stored selection is already automatic, notifyQualityChanged
                        // sees equal values and sends nothing.
                        notifyQualityChanged(selectedQuality, QualityConstants.AUTO_VIDEO_QUALITY)
                    }

                    ConnectionState.Disconnected -> {
                        // The check stops an initial Disconnected, or a repeated one, from
                        // reporting a change that never happened.
                        if (isConnected) {
                            isConnected = false
                            notifyQualityChanged(QualityConstants.AUTO_VIDEO_QUALITY, selectedQuality)
                        }
                    }

                    else -> Unit
                }
            }
    }

    private inner class SelectedQualityHandler {
        suspend operator fun invoke() = sourceStore
            .sourceState
            .selectedVideoQuality
            .asFlow()
            .collect { selected ->
                // The store starts without a selection (null), which is the automatic quality.
                val quality = selected as VideoQuality? ?: VideoQualityProvider.AUTO
                // Repeated or unchanged selections are dropped before tracks are reselected.
                if (quality == selectedQuality) return@collect
                trackSelector.reselectTracks()
                // While connected, listeners last saw auto, so the change is reported from auto
                // rather than from the stored selection.
                val oldQuality = when {
                    isConnected -> {
                        isConnected = false
                        QualityConstants.AUTO_VIDEO_QUALITY
                    }
                    else -> selectedQuality
                }
                notifyQualityChanged(oldQuality, quality)
                // The stored selection is updated only after the event, which therefore carries
                // the old value.
                selectedQuality = quality
            }
    }

    /**
     * These initializers must stay above init: properties initialize in declaration order, and the
     * launched handlers read scope and selectedQuality.
     */
    private val scope = scopeProvider.createScope(null)
    private var selectedQuality: VideoQuality = VideoQualityProvider.AUTO

    init {
        scope.launch { ConnectionStateHandler()() }
        scope.launch { SelectedQualityHandler()() }
    }

    private fun SelectedVideoQualityProcessor.notifyQualityChanged(quality: VideoQuality, newQuality: VideoQuality) {
        if (quality == newQuality) return
        eventEmitter.emit(SourceEvent.VideoQualityChanged(quality, newQuality))
    }

    override fun dispose() {
        scope.cancel()
    }
}
