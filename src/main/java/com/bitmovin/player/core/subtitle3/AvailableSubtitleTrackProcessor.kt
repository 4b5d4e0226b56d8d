/*
 * Turns changes in the list of available subtitle tracks into source events. The processor follows
 * the remote connection state. On Connected it starts an AvailableTrackStarter, and on
 * Disconnected it starts an AvailableTrackCombiner. Each of these first cancels both jobs, so at
 * most one of them runs at a time. observeTracks collects the remote subtitle tracks.
 * emitTrackChanges compares each list with the earlier tracks and emits events for the
 * differences, and the list is then kept in pendingTracks.
 */
package com.bitmovin.player.core.subtitle3

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.actions.SourceStore2
import com.bitmovin.player.core.connection.ConnectionState
import com.bitmovin.player.core.events.EventEmitter3
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Processor that will emit source events when the list of available subtitle tracks changed.
 */
internal open class AvailableSubtitleTrackProcessor(
    scopeProvider: ScopeProvider,
    internal val store: SourceStore2,
    private val eventEmitter: EventEmitter3,
) : Disposable {
    internal val scope = scopeProvider.createScope(null)
    private var trackList = listOf<SubtitleTrack>()

    /**
     * Starts as the same empty list as trackList, so the first non-empty list reports each of its
     * visible tracks as added.
     */
    internal var pendingTracks = trackList
    private var disconnectJob: Job? = null
    private var connectJob: Job? = null

    init {
        scope.launch {
            store.actionStore.remoteConnection.asFlow().collect {
                handleIncomingConnectionState(it as ConnectionState)
            }
        }
    }

    private fun handleIncomingConnectionState(incoming: ConnectionState) {
        when (incoming) {
            ConnectionState.Connected -> {
                disconnectJob?.cancel()
                connectJob?.cancel()
                connectJob = scope.launch { AvailableTrackStarter(this@AvailableSubtitleTrackProcessor).start() }
            }

            ConnectionState.Disconnected -> {
                connectJob?.cancel()
                disconnectJob?.cancel()
                disconnectJob = scope.launch { AvailableTrackCombiner(this@AvailableSubtitleTrackProcessor).combineTracks() }
            }

            else -> Unit
        }
    }

    /**
     * Starts consuming track updates from the store and forwarding changes to the `eventEmitter`.
     */
    internal suspend fun observeTracks() {
        // While connected the remote player's tracks are the available ones.
        store.sourceState.remoteSubtitleTracks.asFlow().collect {
            @Suppress("UNCHECKED_CAST")
            emitTrackChanges(it as List<SubtitleTrack>)

            // This is stored only after the events are emitted, so the next emission is compared
            // against this list.
            pendingTracks = it
        }
    }

    internal fun emitTrackChanges(list: List<SubtitleTrack>) {
        // Hidden tracks never cause events; only external tracks are compared.
        val prevExternal = (trackList + pendingTracks).filterNot {
            it.isHidden
        }

        val afterExternal = list.filterNot {
            it.isHidden
        }

        val removed = prevExternal - afterExternal
        val added = afterExternal - prevExternal

        // All removal events of both kinds are emitted before any addition events.
        removed.forEach {
            eventEmitter.emit(SourceEvent.SubtitleTrackRemoved(it))
        }

        removed.forEach {
            eventEmitter.emit(SourceEvent.SubtitleRemoved(it))
        }

        added.forEach {
            eventEmitter.emit(SourceEvent.SubtitleTrackAdded(it))
        }

        added.forEach {
            eventEmitter.emit(SourceEvent.SubtitleAdded(it))
        }

        // cumulative event
        if (removed.isNotEmpty() || added.isNotEmpty()) {
            // Carries the filtered lists from before and after the change, and is emitted only
            // when at least one track differs.
            eventEmitter.emit(SourceEvent.SubtitleTracksChanged(prevExternal, afterExternal))
        }
    }

    /**
     * Cancelling the scope also stops the connection-state collector and whichever track job is
     * running.
     */
    override fun dispose() {
        scope.cancel()
    }
}
