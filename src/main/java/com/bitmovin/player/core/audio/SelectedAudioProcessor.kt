/*
 * Tracks the selected audio track and quality and emits change events when either differs. One
 * long-lived collector watches the connection state. When connected, it follows the remote
 * player's selected track; when disconnected, it follows the local per-period selection for the
 * active period. Each switch cancels the other job first, so only one source feeds selectedAudio
 * at a time. Each new value is compared with the stored one before replacing it, so events carry
 * both previous and current. Disposing cancels the scope and with it every collector.
 */
package com.bitmovin.player.core.audio

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.core.actions.SourceStore2
import com.bitmovin.player.core.connection.ConnectionState
import com.bitmovin.player.core.events.EventEmitter3
import com.bitmovin.player.core.source.PlaylistUidUtilsKt
import com.bitmovin.player.core.track.TrackMetadata
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal class SelectedAudioProcessor(
    scopeProvider: ScopeProvider,
    @JvmField internal val store: SourceStore2,
    private val eventEmitter: EventEmitter3,
) : Disposable {

    private val scope = scopeProvider.createScope(null)

    /**
     * Only one of these two jobs is meant to run; each branch cancels both before launching its
     * own.
     */
    private var connectedJob: Job? = null
    private var disconnectedJob: Job? = null

    @JvmField
    internal var selectedAudio: TrackMetadata? = null

    init {
        // The selected audio is taken from a different state depending on the connection state
        scope.launch {
            store.actionStore.remoteConnection.asFlow()
                .collect {
                    // Any state other than these two leaves the running job in place.
                    if (it == ConnectionState.Connected) {
                        disconnectedJob?.cancel()
                        connectedJob?.cancel()
                        connectedJob = scope.launch {
                            store.sourceState.remoteSelectedAudioTrack.asFlow()
                                .collect {
                                    // The remote player reports a track without a quality.
                                    val remote = (it as AudioTrack?)?.let { track -> TrackMetadata(track, null, false) }
                                    // Events are emitted before the field is overwritten, because
                                    // the comparison needs the old selection as the previous
                                    // value.
                                    selectedAudio.emitAudioChanges(remote)

                                    selectedAudio = remote
                                }
                        }
                    } else if (it == ConnectionState.Disconnected) {
                        connectedJob?.cancel()
                        disconnectedJob?.cancel()
                        disconnectedJob = scope.launch {
                            combine(
                                store.sourceState.activePeriodId.asFlow(),
                                store.sourceState.selectedAudio.asFlow(),
                            ) { activePeriod, selectedAudioByPeriod ->
                                // The first period matching the active one wins.
                                selectedAudioByPeriod[selectedAudioByPeriod.keys.firstOrNull { activePeriod != null && PlaylistUidUtilsKt.matchesUid(it, activePeriod) }]
                            }.collect {
                                selectedAudio.emitAudioChanges(it)

                                selectedAudio = it
                            }
                        }
                    }
                }
        }
    }

    internal companion object {
        /** The change events between two selections, for the Java collectors (app/audio). */
        @JvmStatic
        fun emitAudioChanges(processor: SelectedAudioProcessor, previous: TrackMetadata?, current: TrackMetadata?) =
            with(processor) { previous.emitAudioChanges(current) }
    }

    override fun dispose() {
        scope.cancel()
    }

    private fun TrackMetadata?.emitAudioChanges(otherTrack: TrackMetadata?) {
        val previous = this
        val current = otherTrack

        // Track and quality are compared separately. A quality-only change emits just
        // AudioQualityChanged, while a track change emits both track events and also the quality
        // event if the qualities differ. Example: going from null to a remote track with null
        // quality emits only the two track events.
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
