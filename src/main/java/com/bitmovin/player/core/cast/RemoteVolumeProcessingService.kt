/*
 * Keeps the store's remote volume and mute state in step with the current Cast session, in both
 * directions. Once the remote connection reports Connected, a Cast listener is attached and
 * processCastState copies session values into the store. Store volume changes go to the session
 * through processVolumeChange. Muted and Unmuted events come from changes of the session's mute
 * flag, tracked in wasMuted. dispose stops both flows and detaches the listener.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.actions.PlayerAction2
import com.bitmovin.player.core.actions.PlayerStore
import com.bitmovin.player.core.connection.ConnectionState
import com.bitmovin.player.core.connection.Volume
import com.bitmovin.player.core.events.EventEmitter
import com.google.android.gms.cast.Cast
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.io.IOException

internal class RemoteVolumeProcessingService(
    scopeProvider: ScopeProvider,
    private val store: PlayerStore,
    private val eventEmitter: EventEmitter,
    private val castContext: gb.b_2,
) : Disposable {
    /**
     * Last mute flag read from the session; starting false means a session already muted at the
     * first check emits Muted.
     */
    private var wasMuted: Boolean = false

    private val scope = scopeProvider.createScope(null)
    private val castListener = object : Cast.Listener() {
        override fun onVolumeChanged() {
            processCastState()
        }
    }

    init {
        store.state.remoteConnection.asFlow()
            .filter { it == ConnectionState.Connected }
            .onEach {
                CastSessionRegistry.getCurrentSession(castContext)?.addCastListener(castListener)
                processCastState()
            }
            .launchIn(scope)

        store.state.remoteVolume.asFlow()
            .onEach(::processVolumeChange)
            .launchIn(scope)
    }

    private fun processVolumeChange(volume: Volume) {
        CastSessionRegistry.getCurrentSession(castContext)?.let { currentSession ->
            if (CastVolumeUtils.getVolumePercent(currentSession) != volume.value) {
                // Session calls are made only when values differ, and an IOException is dropped
                // without reverting the store.
                try {
                    // The store holds a percent, so 40 becomes 0.4 for the session.
                    currentSession.setVolume(volume.value.toDouble() / 100.0)
                } catch (e: IOException) {
                    // Ignore
                }
            }

            if (currentSession.isMute != volume.isMuted) {
                try {
                    currentSession.setMute(volume.isMuted)
                } catch (e: IOException) {
                    // Ignore
                }
            }
        }
    }

    private fun processCastState() {
        CastSessionRegistry.getCurrentSession(castContext)?.let { currentSession ->
            val volume = store.state.remoteVolume.value
            // Dispatching only on a difference keeps a change that the store itself pushed to the
            // session from being dispatched again.
            if (volume.value != CastVolumeUtils.getVolumePercent(currentSession)) {
                store.dispatch(PlayerAction2.SetRemoteVolume(CastVolumeUtils.getVolumePercent(currentSession)))
            }

            // Events follow the session flag between calls, not the store, so Muted fires even
            // when the store already matched, for example after processVolumeChange set the mute.
            val previouslyMuted = wasMuted
            wasMuted = currentSession.isMute
            if (volume.isMuted != currentSession.isMute) {
                if (currentSession.isMute) {
                    store.dispatch(PlayerAction2.MuteRemoteVolume.INSTANCE)
                } else {
                    store.dispatch(PlayerAction2.UnmuteRemoteVolume.INSTANCE)
                }
            }

            if (wasMuted != previouslyMuted) {
                if (wasMuted) {
                    eventEmitter.emit(PlayerEvent.Muted())
                } else {
                    eventEmitter.emit(PlayerEvent.Unmuted())
                }
            }
        }
    }

    override fun dispose() {
        scope.cancel()
        // Only the current session loses the listener.
        CastSessionRegistry.getCurrentSession(castContext)?.removeCastListener(castListener)
    }
}
