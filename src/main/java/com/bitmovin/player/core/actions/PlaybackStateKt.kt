/*
 * Extension functions over the playback store. One collects the active source id and hands each
 * value to a callback. The other two dispatch a playback change and emit the matching player
 * event. Both read PlaybackState before dispatching, so the event decision and the reported time
 * come from the state as it was before the update.
 */
@file:JvmName("PlaybackStateKt")

package com.bitmovin.player.core.actions

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.playback2.PlayerState2
import com.bitmovin.player.core.playback2.PlayerStates2.isPlaybackActive
import wl.p_2

internal suspend inline fun PlaybackState.collectPlaybackState(crossinline onNewState: suspend (String) -> Unit) {
    // onNewState runs once for each id the wrapped flow emits, and collect stays suspended for as
    // long as that flow keeps emitting.
    p_2(activeSourceId.asFlow()).collect { sourceId ->
        onNewState(sourceId)
    }
}

internal fun StoreDispatcher.play(eventEmitter: EventEmitter2) {
    val playbackState = getState(PlaybackState::class, null)
    val isPlaying = isPlaybackActive(playbackState.playback.value)
    dispatch(PlayerAction.UpdatePlayback(PlayerState2.Play))
    // Play is emitted only on a transition: calling play twice dispatches Play twice but emits one
    // Play event.
    if (!isPlaying) {
        eventEmitter.emit(PlayerEvent.Play(playbackState.playbackTime.value.toDouble()))
    }
}

internal fun StoreDispatcher.pause(eventEmitter: EventEmitter2, isPlayerRemote: Boolean) {
    val playbackState = getState(PlaybackState::class, null)
    val wasPlaying = isPlaybackActive(playbackState.playback.value)
    dispatch(PlayerAction.UpdatePlayback(PlayerState2.Paused))
    if (wasPlaying) {
        eventEmitter.emit(PlayerEvent.Paused(playbackState.playbackTime.value.toDouble()))

        // CastPaused follows Paused and is emitted only when playback was active, so pausing an
        // already paused remote player emits nothing.
        if (isPlayerRemote) {
            eventEmitter.emit(PlayerEvent.CastPaused())
        }
    }
}

@Suppress("UNCHECKED_CAST")
private fun <T> ReadableState<T>.asMutable(): Subscribable<T> = this as Subscribable<T>
