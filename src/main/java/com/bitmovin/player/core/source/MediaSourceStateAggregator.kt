/*
 * Relays one media source's engine callbacks into the player's source services. A player listener
 * watches timeline changes until this source's window stops being a placeholder, then reports
 * preparation. Release sets flags so that later timeline and period events are ignored, and
 * reports unload. Each prepared period gets any stored extra formats appended as one more track
 * group and is matched to a playlist period. Its tracks are then forwarded, and the first match is
 * dispatched as the active period. Track selections are matched only against periods the source
 * state already lists, and all work runs in a scope that dispose cancels.
 */
package com.bitmovin.player.core.source

import android.util.Pair
import com.bitmovin.media3.common.Format
import com.bitmovin.media3.common.Player
import com.bitmovin.media3.common.Timeline
import com.bitmovin.media3.common.TrackGroup
import com.bitmovin.media3.exoplayer.source.MediaPeriod
import com.bitmovin.media3.exoplayer.source.MediaSource
import com.bitmovin.media3.exoplayer.source.TrackGroupArray
import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.actions.SourceAction
import com.bitmovin.player.core.actions.SourceStore2
import com.bitmovin.player.core.buffer.BufferUpdateService
import com.bitmovin.player.core.engine.PlayerEngine
import com.bitmovin.player.core.engine.TimelineSourceKt
import com.bitmovin.player.core.playback.SourceLifecycleListener
import com.bitmovin.player.core.di2.TrackGroupsListener
import com.bitmovin.player.core.di2.TrackSelectionListener
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Collects the events of the media source with the given [sourceId] and forwards them to the
 * source lifecycle, track and buffer services.
 */
internal class MediaSourceStateAggregator(
    private val sourceId: String,
    scopeProvider: ScopeProvider,
    private val store: SourceStore2,
    private val exoPlayer: PlayerEngine,
    private val sourceStateListener: SourceLifecycleListener,
    private val mediaTrackTranslator: TrackGroupsListener,
    private val bufferUpdateService: BufferUpdateService,
    private val trackSelectionTranslator: TrackSelectionListener
) : MediaSourceListener {

    private val scope = scopeProvider.create("MediaSourceStateAggregator")
    private var isPrepared = false
    private var isReleased = false
    /**
     * Set on release as well, so period-prepared coroutines still pending cannot dispatch an
     * active period after unload.
     */
    private var isPeriodReported = false

    // Formats that are added as an extra track group when a period gets prepared
    private var formats: List<Format> = emptyList()

    private val playerListener = object : Player.Listener {
        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            // onSourceReleased sets isReleased and never clears it, so onPrepared is launched at
            // most once per instance.
            if (isPrepared || isReleased) return

            val window = TimelineSourceKt.findWindowForSource(timeline, sourceId) ?: return
            // A placeholder window leaves isPrepared false, so a later timeline change is checked
            // again.
            isPrepared = !window.isPlaceholder
            if (isPrepared) scope.launch { sourceStateListener.onPrepared() }
        }
    }

    init {
        // The listener is registered at construction and stays attached until dispose removes it.
        exoPlayer.addListener(playerListener)
    }

    override fun dispose() {
        exoPlayer.removeListener(playerListener)
        // Cancelling drops launched work that has not yet finished, including pending lifecycle
        // and track reports.
        scope.cancel()
    }

    override fun onSourceReleased(mediaSource: MediaSource) {
        isPeriodReported = true
        isReleased = true
        isPrepared = false
        scope.launch { sourceStateListener.onUnload() }
    }

    override fun onPeriodPrepared(initialPeriodUid: Any, mediaPeriod: MediaPeriod) {
        // This returns early only if release has already been seen; the coroutine itself rechecks
        // nothing.
        if (isReleased) return

        scope.launch {
            val mediaPeriodTrackGroupArray = mediaPeriod.trackGroups
                .addedTrackGroups()

            // The timeline is read when the coroutine runs, not when the period was prepared.
            val timeline = exoPlayer.currentTimeline
            val window = TimelineSourceKt.getWindowForSource(timeline, sourceId)

            // For a window with one period, that period's uid is paired without any check.
            // Otherwise each uid in the window is tested. For example, with periods 3 to 5, the
            // first Pair whose second element equals initialPeriodUid is chosen. If none matches,
            // the result is null.
            val nestedPeriodUid =
                // If there is only one period, we can use it
                if (window.firstPeriodIndex == window.lastPeriodIndex) {
                    val uid = timeline.getUidOfPeriod(window.firstPeriodIndex)

                    CombinedPeriodId(PlaybackUid.SourceUid(initialPeriodUid), PlaybackUid.PlaylistUid(uid))
                } else (window.firstPeriodIndex..window.lastPeriodIndex).toList().asSequence()
                    .map { index: Int -> timeline.getUidOfPeriod(index) }
                    .filterIsInstance<Pair<Any, *>>()
                    .firstOrNull { pair: Pair<Any, *> -> pair.second == initialPeriodUid }
                    ?.let { uid: Pair<Any, *> -> CombinedPeriodId(PlaybackUid.SourceUid(initialPeriodUid), PlaybackUid.PlaylistUid(uid)) }

            // With no match, no tracks are forwarded and no active period is set.
            if (nestedPeriodUid != null) {
                mediaTrackTranslator.onTracksChanged(nestedPeriodUid, mediaPeriodTrackGroupArray, timeline)

                // Only the first matched period becomes the active one; later periods only update
                // tracks.
                if (!isPeriodReported) {
                    isPeriodReported = true
                    store.dispatch(SourceAction.SetActivePeriodId(sourceId, nestedPeriodUid.playlist))
                }
            }
        }
    }

    override fun onSourceInfoRefreshed(mediaSource: MediaSource, timeline: Timeline) {
        // do nothing
    }

    /**
     * Stored formats affect only periods prepared after this call.
     */
    override fun onFormatsChanged(formats: List<Format>) {
        this.formats = formats
    }

    override fun onTracksSelected(
        periodUid: Any,
        exoTrackSelections: Array<ExoTrackSelection>
    ) {
        scope.launch {
            // The periods the source state knows: those whose qualities or tracks were reported.
            val state = store.sourceState
            // This is the union of the keys from the three maps, so a period absent from all of
            // them makes the selection be dropped.
            val periods = state.availableVideoQualities.value.keys +
                state.availableAudio.value.keys + state.manifestSubtitleTracks.value.keys
            val playbackPeriodId = periods.firstOrNull { period: CombinedPeriodId -> PlaylistUidUtilsKt.matchesUid(period, PlaybackUid.Companion.create(periodUid)) } ?: return@launch
            trackSelectionTranslator.onTrackSelectionsChanged(exoTrackSelections, playbackPeriodId)
        }
    }

    override fun onSourcePrepared(mediaSource: MediaSource) {
        scope.launch { sourceStateListener.onLoad() }
    }

    override fun onLoadingRequested() {
        scope.launch { bufferUpdateService.requestGeneralUpdate() }
    }

    /**
     * With no stored formats, the receiver is returned unchanged. Otherwise all formats form one
     * extra group at the end. For example, 2 groups plus 3 formats give 3 groups, the last holding
     * 3 formats.
     */
    private fun TrackGroupArray.addedTrackGroups(): TrackGroupArray {
        val additionalTrackGroups = formats.takeIf { it.isNotEmpty() }
            ?.let { TrackGroup(*it.toTypedArray()) }
            ?.let { listOf(it) }
            ?: return this

        return List(length) { get(it) }
            .plus(additionalTrackGroups)
            .let { TrackGroupArray(*it.toTypedArray()) }
    }
}
