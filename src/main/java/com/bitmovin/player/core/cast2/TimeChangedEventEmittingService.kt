/*
 * Turns the stream of playback times into throttled TimeChanged events. An event is emitted only
 * when the time has moved, in either direction, by at least the threshold since the last emitted
 * value. Times arriving while a seek or time shift is active are dropped and do not move the
 * reference time.
 */
package com.bitmovin.player.core.cast2

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.actions.PlaybackStateHolder
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.mime.millisToSeconds
import com.bitmovin.player.core.playback2.SeekCommand
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.math.abs

internal class TimeChangedEventEmittingService(
    scopeProvider: ScopeProvider,
    private val store: PlaybackStateHolder,
    playerConfig: PlayerConfig,
    private val eventEmitter: EventEmitter2,
) : Disposable {

    private val scope = scopeProvider.createScope(null)
    /**
     * Seconds, never below 25 ms. With 0.2 s, a time of 10.1 after an emitted 10.0 is skipped,
     * while 10.2 emits.
     */
    private val threshold = playerConfig.tweaksConfig.timeChangedInterval.coerceAtLeast(25L.millisToSeconds())
    /**
     * Starts at 0.0, so the first emitted time must be at least the threshold away from zero.
     */
    private var lastTime = 0.0

    init {
        scope.launch {
            store.playbackState.playbackTime.asFlow().collect { time ->
                val currentTime = time as Double
                // Time changes are only reported while no seek or time shift is in progress
                when (store.playbackState.playheadMode.value) {
                    is SeekCommand.None -> Unit
                    else -> return@collect
                }
                val timeDifference = abs(currentTime - lastTime)
                if (timeDifference >= threshold) {
                    lastTime = currentTime
                    eventEmitter.emit(PlayerEvent.TimeChanged(currentTime))
                }
            }
        }
    }

    override fun dispose() {
        scope.cancel()
    }
}
