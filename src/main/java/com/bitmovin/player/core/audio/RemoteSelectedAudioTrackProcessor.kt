/*
 * Keeps the audio track selected on the cast receiver in sync with the store in both directions.
 * PlayerState messages from the receiver are dispatched as the active source's remote selected
 * track. For the active source, track changes made locally in the store are sent to the receiver
 * with setAudio. remoteSelectedAudioTrack holds the last track the receiver reported, so that
 * track is not sent back. A change of active source clears it and restarts the store collector.
 */
package com.bitmovin.player.core.audio

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.actions.SourceAction
import com.bitmovin.player.core.actions.PlaybackStateHolder
import com.bitmovin.player.core.actions.PlaybackStore
import com.bitmovin.player.core.actions.SourceState
import com.bitmovin.player.core.cast.CastMessagingService
import com.bitmovin.player.event.PrivateCastEvent
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal open class RemoteSelectedAudioTrackProcessor(
    scopeProvider: ScopeProvider,
    private val store: PlaybackStateHolder,
    private val castMessagingService: CastMessagingService,
) : Disposable {
    private val scope = scopeProvider.create(null)
    /**
     * Shared by the message callback and the store collector; it is the receiver's last reported
     * track.
     */
    private var remoteSelectedAudioTrack: AudioTrack? = null

    // Dispatches the audio track reported by the cast receiver whenever it changes
    private val onPlayerState: (PrivateCastEvent.PlayerState) -> Unit = { event ->
        val audioTrack = event.playerState.audioTrack
        if (audioTrack != remoteSelectedAudioTrack) {
            // Set before dispatching so that, when the store emits this track, the collector sees
            // it as the receiver's own choice and skips setAudio.
            remoteSelectedAudioTrack = audioTrack
            store.dispatch(
                SourceAction.SetRemoteSelectedAudioTrack(store.playbackState.activeSourceId.value, audioTrack)
            )
        }
    }

    init {
        castMessagingService.subscribe(PrivateCastEvent.PlayerState::class, onPlayerState)
        scope.launch { observeActiveSource() }
    }

    private suspend fun observeActiveSource() {
        // collectLatest cancels the previous source's collector; the reset keeps an old track from
        // hiding the new source's first selection.
        store.playbackState.activeSourceId.asFlow().collectLatest {
            remoteSelectedAudioTrack = null
            continuouslySelectActiveAudioTrackOnRemoteDevice(it as String?)
        }
    }

    // A remote audio selection made on this side (not the one the receiver reported) goes to the receiver.
    private suspend fun continuouslySelectActiveAudioTrackOnRemoteDevice(sourceId: String?) {
        // If the store is not a PlaybackStore or holds no SourceState for this id, nothing is sent
        // until the active source changes.
        val sourceState = (store as? PlaybackStore)?.getStateOrNull(SourceState::class, sourceId) ?: return
        sourceState.remoteSelectedAudioTrack.asFlow().collect { track ->
            if (track != null && track != remoteSelectedAudioTrack) {
                castMessagingService.setAudio((track as AudioTrack).id)
            }
        }
    }

    /**
     * Unsubscribing stops dispatches from receiver messages; cancelling the scope ends the source
     * observer.
     */
    override fun dispose() {
        castMessagingService.unsubscribe(onPlayerState)
        scope.cancel()
    }
}
