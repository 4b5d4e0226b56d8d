package com.bitmovin.player.core.audio

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.actions.SourceStore
import com.bitmovin.player.core.connection.ConnectionState
import com.bitmovin.player.core.events.EventEmitter
import com.bitmovin.player.core.track.TrackMetadata
import com.bitmovin.player.core.track.quality
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Emits track and quality change events whenever the selected audio changes, reading it from a
 * different state depending on the connection state.
 */
internal class SelectedAudioProcessor(
    scopeProvider: ScopeProvider,
    private val store: SourceStore,
    private val eventEmitter: EventEmitter,
) : Disposable {

    private val scope = scopeProvider.createScope(null)

    private var connectedJob: Job? = null
    private var disconnectedJob: Job? = null

    /**
     * Last selection that was emitted. It is kept across connection switches, so the new source's
     * first value is compared against the old source's last one.
     */
    private var selectedAudio: TrackMetadata? = null

    init {
        // The selected audio is taken from a different state depending on the connection state
        scope.launch {
            store.playerState.connectionState.state()
                .collect {
                    if (it == ConnectionState.Connected) {
                        // Only one source may drive selectedAudio at a time. States other than
                        // Connected and Disconnected leave the current job running.
                        disconnectedJob?.cancel()
                        connectedJob = scope.launch {
                            store.sourceState.selectedAudio.state()
                                .collect {
                                    // Emit before assigning, because the receiver must still hold
                                    // the previous selection.
                                    selectedAudio.emitAudioChanges(it.track)

                                    selectedAudio = it.track
                                }
                        }
                    } else if (it == ConnectionState.Disconnected) {
                        connectedJob?.cancel()
                        disconnectedJob = scope.launch {
                            combine(
                                store.sourceState.activePeriod.state(),
                                store.sourceState.selectedAudioByPeriod.state(),
                            ) { activePeriod, selectedAudioByPeriod ->
                                selectedAudioByPeriod[activePeriod]
                            }.collect {
                                selectedAudio.emitAudioChanges(it)

                                selectedAudio = it
                            }
                        }
                    }
                }
        }
    }

    override fun dispose() {
        // This also stops both source jobs, since they run in this scope.
        scope.cancel()
    }

    /**
     * Track and quality are compared separately, so a quality-only change emits just
     * AudioQualityChanged. Nothing is emitted when both are null.
     */
    private fun TrackMetadata?.emitAudioChanges(otherTrack: TrackMetadata?) {
        val previous = this
        val current = otherTrack

        if (previous?.track != current?.track) {
            eventEmitter.emit(SourceEvent.AudioTrackChanged(previous?.track, current?.track))
            eventEmitter.emit(SourceEvent.AudioChanged(previous?.track, current?.track))
        }

        val previousQuality = previous?.quality
        val currentQuality = current?.quality

        if (previousQuality != currentQuality) {
            eventEmitter.emit(SourceEvent.AudioQualityChanged(previousQuality, currentQuality))
        }
    }
}
