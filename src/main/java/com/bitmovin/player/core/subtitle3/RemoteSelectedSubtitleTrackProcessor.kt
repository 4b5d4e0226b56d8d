/*
 * Keeps the subtitle selection in step between this player and a cast receiver in both directions.
 * Player-state events from the receiver update selectedTrack and are dispatched as the remote
 * selection of the active source. A per-source coroutine sends changes of that remote selection to
 * the receiver unless they equal selectedTrack, which is the receiver's own report. That coroutine
 * is restarted each time the active source changes.
 */
package com.bitmovin.player.core.subtitle3

import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.actions.PlaybackStateHolder
import com.bitmovin.player.core.actions.PlaybackStore
import com.bitmovin.player.core.actions.SourceState
import com.bitmovin.player.core.actions.SourceAction
import com.bitmovin.player.core.cast.CastMessagingService
import com.bitmovin.player.event.PrivateCastEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class RemoteSelectedSubtitleTrackProcessor(
    scopeProvider: ScopeProvider,
    private val store: PlaybackStateHolder,
    private val castMessagingService: CastMessagingService,
) : Disposable {
    private val scope = scopeProvider.createScope(null)
    /**
     * Last track the receiver reported, shared by the listener and the sending coroutine so that a
     * report is not echoed back to the receiver.
     */
    private var selectedTrack: SubtitleTrack? = null
    private var job: Job? = null
    private val listener = PlayerStateListener()

    init {
        castMessagingService.addListener(PrivateCastEvent.PlayerState::class, listener)
        scope.launch {
            observePlayerState()
        }
    }

    override fun dispose() {
        castMessagingService.removeListener(listener)
        scope.cancel()
    }

    private suspend fun observePlayerState() {
        store.playbackState.activeSourceId.asFlow().collect {
            // Stops the previous source's sender, so only the active source's selection goes to
            // the receiver.
            job?.cancel()
            job = scope.launch { continuouslySelectSubtitleOnRemoteDevice(it as String?) }
        }
    }

    // A remote subtitle selection made on this side (not the one the receiver reported) goes to the receiver.
    private suspend fun continuouslySelectSubtitleOnRemoteDevice(sourceId: String?) {
        // Sends nothing when the store is not a PlaybackStore or holds no state for this source.
        val sourceState = (store as? PlaybackStore)?.getStateOrNull(SourceState::class, sourceId) ?: return
        sourceState.remoteSelectedSubtitleTrack.asFlow().collect { track ->
            if (track != selectedTrack) {
                castMessagingService.setSubtitle((track as SubtitleTrack?)?.id)
            }
        }
    }

    private inner class PlayerStateListener : Function1<PrivateCastEvent.PlayerState, Unit> {
        override fun invoke(event: PrivateCastEvent.PlayerState) {
            // The remote "off" track counts as no selection
            val subtitleTrack = event.playerState.subtitleTrack
                ?.takeIf { it != SubtitleDefaults.OFF_SUBTITLE_TRACK }
            // Only a changed track is dispatched, so repeated player-state events carrying the
            // same track produce no action.
            if (subtitleTrack != selectedTrack) {
                // Set before dispatching, so when the store emits this track the sender finds it
                // equal to selectedTrack and does not send it back.
                selectedTrack = subtitleTrack
                store.dispatch(
                    SourceAction.SetRemoteSelectedSubtitleTrack(
                        store.playbackState.activeSourceId.value,
                        subtitleTrack,
                    ),
                )
            }
        }
    }
}
