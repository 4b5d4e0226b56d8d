/*
 * Seeks a source to its configured start offset once playback begins, and falls back to the live
 * edge for live sources that have no offset applied. Two coroutines on one scope call
 * applyStartOffset. One watches Play/Playing states and acts only on live windows. The other
 * reacts to each playback state update for a source and acts only on windows that are not live,
 * waiting a second first if the window is still unavailable. A shared seeking flag, set by
 * applyStartOffset, stops the live watcher from seeking again, and dispose cancels both
 * coroutines.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.source.TimelineReferencePoint
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.actions.PlaybackStateHolder
import com.bitmovin.player.core.actions.SourceState
import com.bitmovin.player.core.actions.collectPlaybackState
import com.bitmovin.player.core.cast2.LiveEdgeProvider
import com.bitmovin.player.core.cast2.LiveWindowInformation
import com.bitmovin.player.core.cast2.SeekService
import com.bitmovin.player.core.cast2.UnavailableWindowInformation
import com.bitmovin.player.core.cast2.WindowInformation
import com.bitmovin.player.core.mime.millisToSeconds
import com.bitmovin.player.core.playback2.PlayerState2
import com.bitmovin.player.core.playback2.SeekCommand
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * This class is intended to seek to the start offset after the first playing state is reached
 *
 * Implements [Disposable] for correct cancellation of the scope when the player is disposed [dispose]
 */
internal class LocalStartOffsetService(
    private val store: PlaybackStateHolder,
    private val sourceProvider: SourceRepository,
    scopeProvider: ScopeProvider,
    private val timeShiftService: SourceSeeker,
    private val seekService: SeekService,
    private val liveEdgeProvider: LiveEdgeProvider,
) : Disposable {
    private val scope = scopeProvider.createScope("LocalStartOffsetService")

    /**
     * Set before any seek is issued. suppressSeeks reads it, so once it is true, later
     * Play/Playing states no longer reach the live branch.
     */
    private var seeking = false

    init {
        scope.launch {
            // We skip all states outside Play/Playing
            store.playbackState.playback
                .asFlow()
                .playState()
                .suppressSeeks()
                .collect { state ->
                    val sourceId = store.playbackState.activeSourceId.value
                    // The window is read at each emitted state, not captured at launch, so it
                    // reflects the current window type.
                    val windowInformation = store.getState(SourceState::class, sourceId).windowInformation.value
                    if (windowInformation is LiveWindowInformation) {
                        // false lets live windows through. Only live windows get here; the other
                        // windows are left to the second collector.
                        applyStartOffset(sourceId, windowInformation, false)
                    }
                }
        }

        scope.launch {
            // Holds the pending per-update job so that a newer update can cancel it before it
            // seeks.
            var fallbackJob: Job? = null
            store.playbackState.collectPlaybackState { sourceId ->
                // Only the latest playback state update applies the start offset
                fallbackJob?.cancel()
                if (sourceId != null) {
                    fallbackJob = scope.launch {
                        // While the window is still UnavailableWindowInformation, wait 1000 ms.
                        // The window is read again after the wait, so the seek uses whatever
                        // information arrived meanwhile.
                        if (store.getState(SourceState::class, sourceId).windowInformation.value is UnavailableWindowInformation) {
                            delay(1000)
                        }

                        applyStartOffset(
                            sourceId,
                            store.getState(SourceState::class, sourceId).windowInformation.value,
                            true,
                        )
                    }
                }
            }
        }
    }

    private fun applyStartOffset(
        sourceId: String?,
        windowInformation: WindowInformation,
        skipLiveStream: Boolean,
    ) {
        // The per-update path passes true and leaves live windows to the Play/Playing collector.
        // Returning here also leaves seeking unset.
        if (skipLiveStream && windowInformation is LiveWindowInformation) {
            return
        }

        // Stops the playing state collector from applying the start offset again
        seeking = true
        // Assumed true and cleared on each path that issues no seek; it decides whether the live
        // fallback below runs.
        var startOffsetApplied = true

        // Only acts when no other seek command controls the playhead.
        if (store.playbackState.playheadMode.value == SeekCommand.None.INSTANCE) {
            // A null source or a null startOffset counts as not applied.
            val source = sourceProvider.getByUrl(sourceId)
            if (source != null) {
                val startOffset = source.config.sourceOptions.startOffset
                if (startOffset != null) {
                    when {
                        windowInformation is LiveWindowInformation -> {
                            // Live streams fall back to the end of the timeline
                            val referenceTime =
                                source.config.sourceOptions.timelineReferencePoint
                                    ?: TimelineReferencePoint.End

                            when (referenceTime) {
                                TimelineReferencePoint.Start -> {
                                    // Ensure it can't go further than the maximum time shift
                                    val startOffsetClamp = if (startOffset < 0) 0.0 else startOffset
                                    // The offset is measured from the start of the time-shift
                                    // window: a negative offset counts as 0, and a sum above 0 is
                                    // cut to 0. For example, maxTimeShift -60 with startOffset 10
                                    // seeks to -50; with startOffset 80 the sum is 20, so it seeks
                                    // to 0.
                                    val offsetPosition = liveEdgeProvider.maxTimeShift + startOffsetClamp
                                    val clampedPosition = if (offsetPosition > 0) 0.0 else offsetPosition
                                    timeShiftService.seek(clampedPosition, false)
                                }

                                TimelineReferencePoint.End -> {
                                    // Offsets from the live end may only go backwards: a positive
                                    // offset becomes 0, while -15 seeks to -15.
                                    val startOffsetClamp = if (startOffset > 0) 0.0 else startOffset
                                    timeShiftService.seek(startOffsetClamp, false)
                                }
                            }
                        }

                        else -> {
                            // Sources that are not live default to measuring from the start.
                            when (source.config.sourceOptions.timelineReferencePoint ?: TimelineReferencePoint.Start) {
                                TimelineReferencePoint.Start -> {
                                    // The target is capped at the window duration, so startOffset
                                    // 30 with a 20000 ms duration seeks to 20. A zero or negative
                                    // offset seeks nowhere and is marked not applied.
                                    if (startOffset > 0) {
                                        seekService.seek(
                                            source,
                                            min(
                                                startOffset,
                                                windowInformation.duration.millisToSeconds(),
                                            ),
                                            false,
                                        )
                                    } else {
                                        startOffsetApplied = false
                                    }
                                }

                                // Seeks back from the end, with a positive offset counted as 0. A
                                // duration of 120000 ms with startOffset -10 seeks to 110.
                                TimelineReferencePoint.End ->
                                    seekService.seek(
                                        source,
                                        windowInformation.duration.millisToSeconds() + if (startOffset > 0) 0.0 else startOffset,
                                        false,
                                    )

                                else -> {
                                    // We do not need to perform any action
                                }
                            }
                        }
                    }
                } else {
                    startOffsetApplied = false
                }
            } else {
                startOffsetApplied = false
            }

            // Only live windows fall back. The target is the window start minus the suggested live
            // edge, kept at or below 0; for example, start 10000 ms and live edge 40000 ms give
            // -30.
            if (!startOffsetApplied && windowInformation is LiveWindowInformation) {
                // Fallback if we didn't apply a manual startOffset, ensure we are playing from live
                val clampedOffset =
                    (windowInformation.startPositionInWindow - windowInformation.suggestedLiveEdgeInWindow)
                        .millisToSeconds()
                        .let { if (it > 0) 0.0 else it }
                timeShiftService.seek(clampedOffset, false)
            }
        }
    }

    /**
     * Cancelling the scope stops both collectors and any pending fallback job.
     */
    override fun dispose() {
        scope.cancel()
    }

    // region Coroutine Flow Operators
    private fun Flow<PlayerState2>.playState() = this.filter { state ->
        state == PlayerState2.Play || state == PlayerState2.Playing
    }

    /**
     * Reads seeking at each emission, so it takes effect as soon as applyStartOffset sets it.
     */
    private fun Flow<PlayerState2>.suppressSeeks() = filter { !seeking }
    // endregion
}
