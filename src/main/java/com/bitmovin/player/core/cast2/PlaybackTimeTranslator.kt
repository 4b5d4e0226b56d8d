/*
 * Keeps the store's playback time current by dispatching SetPlaybackTime from either the remote or
 * the local position provider, chosen by the remote connection state. A collector on that state
 * decides which polling job runs: Connected starts remote polling, Disconnected starts local
 * polling, and any other state leaves the running job untouched. onLiveEdgeChanged pushes one
 * extra update between polls.
 */
package com.bitmovin.player.core.cast2

import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.actions.PlaybackStateHolder
import com.bitmovin.player.core.actions.PlayerAction.SetPlaybackTime
import com.bitmovin.player.core.connection.ConnectionState
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import tl.delay
import tl.isActive

class PlaybackTimeTranslator(
    scopeProvider: ScopeProvider,
    private val store: PlaybackStateHolder,
    private val localPlaybackTimeProvider: LivePlaybackPosition,
    private val remoteTimeProvider: LivePlaybackPosition?,
) : LiveEdgeObserver {
    private val scope = scopeProvider.createScope(null)
    private var connectedJob: Job? = null
    private var disconnectedJob: Job? = null

    init {
        scope.launch {
            store.actionStore.remoteConnection.asFlow()
                .collect { connectionState ->
                    // Poll the playback time from the provider that matches the connection state
                    when (connectionState) {
                        // Both jobs are cancelled before launching, so only one poller runs and
                        // remote and local times never interleave in the store; a repeated
                        // Connected also replaces the old remote job.
                        ConnectionState.Connected -> {
                            disconnectedJob?.cancel()
                            connectedJob?.cancel()
                            connectedJob = scope.launch { pollRemotePlaybackTime() }
                        }
                        ConnectionState.Disconnected -> {
                            connectedJob?.cancel()
                            disconnectedJob?.cancel()
                            disconnectedJob = scope.launch { pollLocalPlaybackTime() }
                        }
                        else -> {
                        }
                    }
                }
        }
    }

    /**
     * Uses the same provider choice as the collector but dispatches once right away, so a new edge
     * shows up without waiting for the next poll; other connection states dispatch nothing.
     */
    override fun onLiveEdgeChanged() {
        when (store.actionStore.remoteConnection.value) {
            ConnectionState.Connected -> {
                val newTime = remoteTimeProvider!!.currentTime
                store.dispatch(SetPlaybackTime(newTime))
            }

            ConnectionState.Disconnected -> {
                val newTime = localPlaybackTimeProvider.currentTime
                store.dispatch(SetPlaybackTime(newTime))
            }
            else -> {
            }
        }
    }

    /**
     * Repeats until the coroutine is no longer active, which happens when the connection collector
     * or dispose cancels the job. remoteTimeProvider must be non-null here or the !! throws.
     */
    internal suspend fun pollRemotePlaybackTime() {
        while (coroutineContext.isActive) {
            val currentTime = remoteTimeProvider!!.currentTime
            store.dispatch(SetPlaybackTime(currentTime))

            delay(UTC_CHECK_INTERVAL_MS)
        }
    }

    internal suspend fun pollLocalPlaybackTime() {
        while (coroutineContext.isActive) {
            val newTime = localPlaybackTimeProvider.currentTime
            store.dispatch(SetPlaybackTime(newTime))

            delay(LOCAL_POLL_INTERVAL)
        }
    }

    override fun dispose() {
        scope.cancel()
    }

    companion object {
        private const val LOCAL_POLL_INTERVAL = 25L
        internal const val UTC_CHECK_INTERVAL_MS = 25L
    }
}
