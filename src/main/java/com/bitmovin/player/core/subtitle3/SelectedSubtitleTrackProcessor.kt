/*
 * Emits subtitle change events for one source. While a cast connection is up, the track comes from
 * the remote selection; while disconnected, it comes from the local selection and the enabled
 * flag. A collector on the connection state cancels both jobs and launches the observer that
 * matches the new state, and any other connection state leaves the running observer in place. Each
 * observer compares against its own last track, currentTrack or previousTrack.
 */
package com.bitmovin.player.core.subtitle3

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.actions.SourceStore2
import com.bitmovin.player.core.connection.ConnectionState
import com.bitmovin.player.core.events.EventEmitter3
import com.bitmovin.player.core.trackselection.AudioTrackRegistry
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal class SelectedSubtitleTrackProcessor(
    private val store: SourceStore2,
    private val eventEmitter: EventEmitter3,
    private val trackSelector: AudioTrackRegistry,
    scopeProvider: ScopeProvider,
) : Disposable {
    private val scope = scopeProvider.createScope(null)
    var connectedJob: Job? = null
    var disconnectedJob: Job? = null
    /**
     * Last remote track emitted. It is kept across reconnections, so the first emission after
     * reconnecting is compared against it.
     */
    var currentTrack: SubtitleTrack? = null
    /**
     * Last local track emitted, including the off track while subtitles are disabled.
     */
    var previousTrack: SubtitleTrack? = null

    init {
        // Switches the observed source of track changes with the connection state
        scope.launch {
            store.actionStore.remoteConnection.asFlow().collect { connectionState ->

                if (connectionState == ConnectionState.Connected) {
                    // Both jobs are cancelled before launching, so only one observer runs after
                    // each connection change.
                    disconnectedJob?.cancel()
                    connectedJob?.cancel()
                    connectedJob = scope.launch {
                        observeSelectedTrack()
                    }
                } else if (connectionState == ConnectionState.Disconnected) {
                    connectedJob?.cancel()
                    disconnectedJob?.cancel()
                    disconnectedJob = scope.launch {
                        observeEnabledState()
                    }
                }
            }
        }
    }

    internal suspend fun observeSelectedTrack() {
        // While connected the remote player's selection is reported.
        store.sourceState.remoteSelectedSubtitleTrack.asFlow().collect { track ->
            emitTrackChanges(currentTrack, track as SubtitleTrack?)
            currentTrack = track
        }
    }

    internal suspend fun observeEnabledState() {
        combine(
            store.sourceState.selectedSubtitleTrack.asFlow(),
            store.sourceState.subtitlesEnabled.asFlow(),
        ) { selected, enabled -> selected to enabled }.collect { (selected, enabled) ->
            val track = if (enabled) {
                // The local selection.
                selected
            } else {
                // Disabled subtitles are reported as the off track, not as null; for example,
                // disabling with track X selected emits a change from X to the off track.
                SubtitleDefaults.OFF_SUBTITLE_TRACK
            }
            // Compares against the stored track before it is replaced below, and the engine is
            // asked to reselect only on a real change.
            emitTrackChanges(previousTrack, track)
            // The engine's text track follows the local selection.
            if (previousTrack != track) trackSelector.reselectTracks()
            previousTrack = track
        }
    }

    /**
     * Both events carry the same pair and fire only when the tracks differ, so equal consecutive
     * values emit nothing.
     */
    private fun emitTrackChanges(previousTrack: SubtitleTrack?, track: SubtitleTrack?) {
        if (previousTrack != track) {
            eventEmitter.emit(
                SourceEvent.SubtitleTrackChanged(
                    previousTrack,
                    track,
                ),
            )
            eventEmitter.emit(
                SourceEvent.SubtitleChanged(
                    previousTrack,
                    track,
                ),
            )
        }
    }

    override fun dispose() {
        scope.cancel()
    }
}
