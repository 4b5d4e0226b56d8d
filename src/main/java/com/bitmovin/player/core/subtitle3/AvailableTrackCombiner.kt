package com.bitmovin.player.core.subtitle3

import com.bitmovin.player.core.actions.selectedSubtitleTracks
import kotlinx.coroutines.flow.combine

internal class AvailableTrackCombiner(
    private val outer: AvailableSubtitleTrackProcessor,
) {
    suspend fun combineTracks() {
        // Recomputes on a change to any of the four inputs, once each has emitted a first value.
        combine(
            outer.store.sourceState.activePeriodId.asFlow(),
            outer.store.sourceState.sideLoadedSubtitleTracks.asFlow(),
            outer.store.sourceState.manifestSubtitleTracks.asFlow(),
            outer.store.sourceState.denylistedSubtitleTracks.asFlow(),
        ) { _, _, _, denylisted ->
            // The side-loaded tracks and those of the active period's manifest, without the
            // denylisted ones.
            outer.store.sourceState.selectedSubtitleTracks - denylisted
        }.collect {
            outer.emitTrackChanges(it)
            // Set after emitting, so the next diff compares against this list.
            outer.pendingTracks = it
        }
    }
}
