/*
 * Reacts to each change of the playhead mode in the playback state. A seek command moves the
 * engine to the target window and position, a time shift moves its load position relative to the
 * live window, and the return to None closes the pending operation. Only commands of public origin
 * are remembered and announced with Seek or TimeShift events, so only those are later followed by
 * Seeked or TimeShifted. The live edge observer is notified before every command is handled,
 * whatever its type or origin.
 */
package com.bitmovin.player.core.cast2

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.SeekPosition
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.actions.PlaybackStateHolder
import com.bitmovin.player.core.actions.SourceState
import com.bitmovin.player.core.engine.PlayerEngine
import com.bitmovin.player.core.engine.TimelineSourceKt
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.mime.millisToSeconds
import com.bitmovin.player.core.mime.secondsToMillis
import com.bitmovin.player.core.playback.SourceRepository
import com.bitmovin.player.core.playback2.SeekCommand
import com.bitmovin.player.core.playback2.SeekOrigin
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class PlayheadModeProcessor(
    scopeProvider: ScopeProvider,
    private val store: PlaybackStateHolder,
    private val eventEmitter: EventEmitter2,
    private val sourceProvider: SourceRepository,
    private val exoPlayer: PlayerEngine,
    private val playbackTimeTranslator: LiveEdgeObserver,
) : Disposable {
    private val scope = scopeProvider.createScope()
    /**
     * The public seek or time shift still in progress, or null when no public command is pending;
     * commands of other origins never set it.
     */
    private var playheadMode: SeekCommand? = null

    init {
        store.playbackState.playheadMode.asFlow().onEach(::processPlayheadModeChange).launchIn(scope)
    }

    private fun processPlayheadModeChange(seekCommand: SeekCommand) {
        playbackTimeTranslator.onLiveEdgeChanged()

        when (seekCommand) {
            is SeekCommand.Seek -> {
                if (seekCommand.origin == SeekOrigin.Public) {
                    playheadMode = seekCommand
                    // PlayerEvent.Seek(from, to)
                    eventEmitter.emit(
                        PlayerEvent.Seek(
                            SeekPosition(sourceProvider.getByName(seekCommand.from.sourceId), seekCommand.from.position),
                            SeekPosition(sourceProvider.getByName(seekCommand.to.sourceId), seekCommand.to.position),
                        ),
                    )
                }
                // The seek target's source id is looked up in the engine's current timeline; if no
                // window matches, error throws IllegalStateException out of the flow collection.
                val indexedWindow = TimelineSourceKt.findIndexedWindow(exoPlayer.currentTimeline, seekCommand.to.sourceId)
                val windowIndex = indexedWindow?.first
                    ?: error("No window index found for seek target ${seekCommand.to}")
                // Command positions are in seconds, while the engine takes milliseconds, so a
                // target of 12.5 s becomes 12500 ms.
                exoPlayer.seekTo(windowIndex, seekCommand.to.position.secondsToMillis())
            }
            is SeekCommand.TimeShift -> {
                if (seekCommand.origin == SeekOrigin.Public) {
                    playheadMode = seekCommand
                    // PlayerEvent.TimeShift(from, to)
                    eventEmitter.emit(PlayerEvent.TimeShift(seekCommand.from, seekCommand.to))
                }
                // The cast throws ClassCastException unless the active source's window is live, so
                // a time shift needs a live window.
                val windowInfo = store.getState(SourceState::class, store.playbackState.activeSourceId.value)
                    .windowInformation.value as LiveWindowInformation
                // The time shift target is made relative to the start of the live window
                val newTargetTime = seekCommand.to - when (sourceProvider.current.config.type) {
                    // HLS subtracts the window offset and other source types subtract the window
                    // start time. For example, a target of 30 s with a window start of 10000 ms
                    // gives 20 s, passed on as 20000 ms.
                    SourceType.Hls -> LiveWindowKt.getWindowOffset(windowInfo).millisToSeconds()
                    else -> windowInfo.windowStartTime.millisToSeconds()
                }
                exoPlayer.setLoadPosition(newTargetTime.secondsToMillis())
            }
            is SeekCommand.None -> when (playheadMode) {
                is SeekCommand.Seek -> eventEmitter.emit(PlayerEvent.Seeked())
                is SeekCommand.TimeShift -> eventEmitter.emit(PlayerEvent.TimeShifted())
                else -> Unit
            }.also { playheadMode = null }
        }
    }

    override fun dispose() {
        scope.cancel()
    }
}
