package com.bitmovin.player.core.quality

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.actions.SourceStore
import com.bitmovin.player.core.connection.ConnectionState
import com.bitmovin.player.core.events.ChainableEventEmitter
import com.bitmovin.player.core.track.TrackSelector
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class SelectedVideoQualityProcessor(
    private val sourceStore: SourceStore,
    private val eventEmitter: ChainableEventEmitter,
    private val trackSelector: TrackSelector,
    scopeProvider: ScopeProvider,
) : Disposable {

    private var isConnected = false

    private inner class ConnectionStateHandler {
        suspend operator fun invoke(): Nothing = sourceStore
            .playerState()
            .connectionState
            .stateFlow()
            .collect {
                when (it) {
                    ConnectionState.Connected -> {
                        isConnected = true
                        notifyQualityChanged(selectedQuality, QualityConstants.AUTO_QUALITY)
                    }

                    ConnectionState.Disconnected -> {
                        // The state flow delivers its current value on collection, so without this
                        // check an initial Disconnected would report a change. Only a connection
                        // that was seen is undone.
                        if (isConnected) {
                            isConnected = false
                            notifyQualityChanged(QualityConstants.AUTO_QUALITY, selectedQuality)
                        }
                    }

                    else -> Unit
                }
            }
    }

    private inner class SelectedQualityHandler {
        suspend operator fun invoke(): Nothing = sourceStore
            .sourceState()
            .selectedVideoQuality
            .stateFlow()
            .collect { quality ->
                if (quality == selectedQuality) return@collect
                trackSelector.onVideoQualityChanged()
                // A selection made while connected ends the connected mode here, so the old
                // quality is AUTO and a later Disconnected reports nothing.
                val oldQuality = when {
                    isConnected -> {
                        isConnected = false
                        QualityConstants.AUTO_QUALITY
                    }
                    else -> selectedQuality
                }
                notifyQualityChanged(oldQuality, quality)
                // Updated after notifying so the event carries the previous selection as the old
                // quality.
                selectedQuality = quality
            }
    }

    private val scope = scopeProvider.createScope(null)
    /**
     * Declared above init so it is set before the collectors start reading it.
     */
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
