package com.bitmovin.player.core.subtitle3

import kotlinx.coroutines.flow.combine

internal class AvailableTrackCombiner(
    private val outer: AvailableSubtitleTrackProcessor,
) {
    suspend fun combineTracks() {
        // Recomputes on a change to any of the four inputs, once each has emitted a first value.
        combine(
            outer.store.sourceState().selectedPeriodId.asFlow(),
            outer.store.sourceState().subtitleTracks.asFlow(),
            outer.store.sourceState().periodSubtitleTracks.asFlow(),
            outer.store.sourceState().subtitleTrackSet.asFlow(),
        ) { uid, tracks, metadataMap, selectedMetadataSet ->
            combineAvailableTracks(
                uid = uid,
                tracks = tracks,
                metadataMap = metadataMap,
                selectedMetadataSet = selectedMetadataSet,
            )
        }.collect {
            // Both fields come from one result, so tracks and metadata match.
            val (trackSet, subtitleTrackMetadataMap) = it
            outer.availableTracks = trackSet
            outer.metadata = subtitleTrackMetadataMap
        }
    }
}
