/*
 * Tracks which audio tracks and qualities are available and emits events for each addition and
 * removal. While the cast connection is up, it uses the remote track list, which has no quality
 * data. While it is down, it uses the local per-period audio map for the active period. A
 * collector on the connection state starts one of two collectors. Each one calls updateTracks to
 * compare the new data with the three fields and emit events, and only then overwrites the fields.
 * dispose cancels the shared scope, which stops every collector.
 */
package com.bitmovin.player.core.audio

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.actions.SourceStore2
import com.bitmovin.player.core.connection.ConnectionState
import com.bitmovin.player.core.events.EventEmitter3
import com.bitmovin.player.core.source.PlaylistUidUtilsKt
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal class AvailableAudioTracker(
    scopeProvider: ScopeProvider,
    private val store: SourceStore2,
    private val eventEmitter: EventEmitter3,
) : Disposable {
    /**
     * Both child jobs are launched in this scope, so cancelling it in dispose also ends whichever
     * of them is running.
     */
    private val scope = scopeProvider.create(null)
    private var connectJob: Job? = null
    private var disconnectJob: Job? = null

    /**
     * Filled only while disconnected; the connect path resets it to empty, so after any update at
     * most one of trackQualities and tracks is non-empty.
     */
    @JvmField
    internal var trackQualities: Map<AudioTrack, List<AudioQuality>> = emptyMap()
    @JvmField
    internal var tracks: List<AudioTrack> = emptyList()
    /**
     * Qualities of the selected track in the local period; the connect path always sets this to
     * empty.
     */
    @JvmField
    internal var qualities: List<AudioQuality> = emptyList()

    init {
        scope.launch {
            store.actionStore.remoteConnection.asFlow().collect {
                when(it) {
                    ConnectionState.Connected -> {
                        // Cancelling the opposite job and an earlier connect job keeps at most
                        // one of the connect and disconnect collectors running. Other connection
                        // states leave both as they are.
                        disconnectJob?.cancel()
                        connectJob?.cancel()
                        connectJob = scope.launch { updateOnConnect() }
                    }
                    // Mirror of the Connected branch, swapping which job is cancelled and which is
                    // started.
                    ConnectionState.Disconnected -> {
                        connectJob?.cancel()
                        disconnectJob?.cancel()
                        disconnectJob = scope.launch { updateOnDisconnect() }
                    }
                    else -> {}
                }
            }
        }
    }

    private suspend fun updateOnConnect() {
        // combine emits only after both flows have given a value, then again on each change of
        // either one.
        combine(
            store.sourceState.remoteAudioTracks.asFlow(),
            store.sourceState.remoteSelectedAudioTrack.asFlow(),
        ) { remoteTracks, selectedTrack -> remoteTracks to selectedTrack }.collect { (remoteTracks, selectedTrack) ->
            updateTracks(this, remoteTracks.associateWith { emptyList() }, selectedTrack)
            trackQualities = emptyMap()
            tracks = remoteTracks
            qualities = emptyList()
        }
    }

    private suspend fun updateOnDisconnect() {
        combine(
            store.sourceState.activePeriodId.asFlow(),
            store.sourceState.availableAudio.asFlow(),
            store.sourceState.selectedAudio.asFlow(),
        ) { periodId, available, selected ->
            // The first period matching the active one wins.
            val key = available.keys.firstOrNull { periodId != null && PlaylistUidUtilsKt.matchesUid(it, periodId) }
            (available[key] ?: emptyMap()) to selected[key]
        }.collect { (available, selected) ->
            // Runs before the fields are replaced, so it compares against the previous values.
            updateTracks(this, available, selected?.track)
            trackQualities = available
            tracks = emptyList()
            // Empty when no track is selected or the selected track is missing from the period's
            // map.
            qualities = selected?.let { available[it.track] } ?: emptyList()
        }
    }

    // Tracks without known qualities are listed with an empty quality list
    fun getTrackQualities(): Map<AudioTrack, List<AudioQuality>> {
        val trackEntries = tracks.associateWith { emptyList<AudioQuality>() }
        // With map plus, the right-hand entry wins on a duplicate key, so a track with known
        // qualities keeps them.
        return (trackEntries + trackQualities)
    }

    override fun dispose() {
        scope.cancel()
    }

    internal companion object {
        @JvmStatic
        fun updateTracks(
            tracker: AvailableAudioTracker,
            trackQualities: Map<AudioTrack, List<AudioQuality>>,
            selectedTrack: AudioTrack?,
        ) {
            // Worked example: previous keys {A, B} and new keys {B, C} give removed {A} and added
            // {C}.
            val previousTracks = tracker.getTrackQualities().keys
            val newTracks = trackQualities.keys
            val removedTracks = previousTracks - newTracks
            val addedTracks = newTracks - previousTracks
            // A single playback-time snapshot is shared by every event in this call.
            val meTime = tracker.store.playbackState.playbackTime.value

            removedTracks.forEach {
                tracker.eventEmitter.emit(SourceEvent.AudioTrackRemoved(it))
                tracker.eventEmitter.emit(SourceEvent.AudioRemoved(it, meTime))
            }

            addedTracks.forEach {
                tracker.eventEmitter.emit(SourceEvent.AudioTrackAdded(it))
                tracker.eventEmitter.emit(SourceEvent.AudioAdded(it, meTime))
            }

            if (removedTracks.isNotEmpty() || addedTracks.isNotEmpty()) {
                // The old list still comes from the tracker's fields, because callers replace
                // those fields only after this returns.
                tracker.eventEmitter.emit(SourceEvent.AudioTracksChanged(tracker.getTrackQualities().keys.toList(), trackQualities.keys.toList()))
            }

            // A track that is absent from the map gives no qualities, just as no selection does.
            val newQualities = selectedTrack?.let { trackQualities[selectedTrack] } ?: listOf()

            // Worked example: previous [q1, q2] and new [q2, q3] give removed [q1] and added [q3].
            // List minus set drops every occurrence and keeps the order.
            val removedQualities = tracker.qualities - newQualities.toSet()
            val addedQualities = newQualities - tracker.qualities.toSet()

            removedQualities.forEach {
                tracker.eventEmitter.emit(SourceEvent.AudioQualityRemoved(it))
            }

            addedQualities.forEach {
                tracker.eventEmitter.emit(SourceEvent.AudioQualityAdded(it))
            }

            if (removedQualities.isNotEmpty() || addedQualities.isNotEmpty()) {
                // tracker.qualities still holds the previous list at this point, so the event
                // carries both the old and the new lists.
                tracker.eventEmitter.emit(SourceEvent.AudioQualitiesChanged(tracker.qualities, newQualities))
            }
        }

    }
}
