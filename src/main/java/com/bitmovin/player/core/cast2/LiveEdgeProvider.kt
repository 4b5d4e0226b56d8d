/*
 * Tracks the live edge of the active source and derives time-shift, latency and offset values from
 * it. A collector started at construction restarts on every playback-state change. Each restart
 * cancels the previous per-source job, clears the captured edge, and passes that source's live
 * window updates to a LiveWindowCollector that receives this provider. Until an edge is captured,
 * offsets fall back to the window's suggested live edge. dispose cancels the scope and stops all
 * of this collection.
 */
package com.bitmovin.player.core.cast2

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.actions.PlaybackStateHolder
import com.bitmovin.player.core.actions.SourceState
import com.bitmovin.player.core.actions.collectPlaybackState
import com.bitmovin.player.core.engine.PlayerEngine
import com.bitmovin.player.core.mime.TimeProvider
import com.bitmovin.player.core.mime.millisToSeconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class LiveEdgeProvider(
    private val store: PlaybackStateHolder,
    private val exoPlayer: PlayerEngine,
    private val timeProvider: TimeProvider,
    scopeProvider: ScopeProvider,
    private val playerConfig: PlayerConfig,
) : LiveEdgeTracker {
    private val scope = scopeProvider.createScope(null)
    /**
     * Last captured live edge, or null if none has been captured for the current source; the init
     * block resets it on every source change.
     */
    @JvmField
    internal var liveEdge: LiveEdgeCapture? = null

    /**
     * Projects the captured edge forward by the time elapsed since capture. For example,
     * defaultPositionInSession 10000, captured at 1000, now 4000 and window offset 2000 give 10000
     * + 3000 - 2000 = 11000. The current time is elapsed realtime plus the window's epoch offset
     * when that offset is present, otherwise currentTime.
     */
    private fun getLiveEdgeOffset(liveWindowInformation: LiveWindowInformation): Long {
        val liveEdge = liveEdge ?: return liveWindowInformation.suggestedLiveEdgeInWindow
        val currentTime = liveWindowInformation.elapsedRealTimeEpochOffset?.plus(timeProvider.elapsedRealtime())
            ?: timeProvider.currentTime

        val timeSinceCapture = currentTime - liveEdge.captureTimestamp
        return liveEdge.defaultPositionInSession + timeSinceCapture - LiveWindowKt.getWindowOffset(liveWindowInformation)
    }

    private fun getCurrentLiveState() =
        store.getState(SourceState::class, store.playbackState.activeSourceId.value)
            .windowInformation.value as? LiveWindowInformation

    init {
        var collectorJob: Job? = null
        scope.launch {
            store.playbackState
                .collectPlaybackState { sourceId ->
                    collectorJob?.cancel()
                    liveEdge = null

                    collectorJob = scope.launch {
                        val sourceState = store.getState(SourceState::class, sourceId)
                        // Only live window information is used to capture the live edge
                        wl.l_2<LiveWindowInformation>(LiveEdgeFilterFlow(sourceState.windowInformation.asFlow()))
                            .collect(LiveWindowCollector<LiveWindowInformation>(this@LiveEdgeProvider))
                    }
                }
        }
    }

    /**
     * Zero when there is no live window or time shifting is disabled. Otherwise it is the negated
     * suggested live edge after millisToSeconds, kept only if it is at most
     * minTimeShiftBufferDepth, and zero if not.
     */
    override val maxTimeShift: Double
        get() = getCurrentLiveState()
            ?.takeIf { playerConfig.playbackConfig.isTimeShiftEnabled }
            ?.let { -it.suggestedLiveEdgeInWindow }
            ?.millisToSeconds()
            ?.takeIf { it <= playerConfig.liveConfig.minTimeShiftBufferDepth } ?: 0.0

    override val liveLatency: Double
        get() = -currentTimeShift

    override val currentTimeShift: Double
        get() = (
            getCurrentLiveState()
                ?.let {
                    exoPlayer.currentPosition - getLiveEdgeOffset(it)
                }
                ?.millisToSeconds()
                ?: 0.0
            )

    override val liveEdgeOffset: Double
        get() = getCurrentLiveState()?.let {
            getLiveEdgeOffset(it)
        }?.millisToSeconds() ?: 0.0

    override fun dispose() {
        scope.cancel()
    }
}
