/*
 * Keeps the tracker's available audio qualities in step with the store. On any change to the
 * active period, the per-period qualities or the per-period selection, it recomputes and publishes
 * the selected track's qualities.
 */
package com.bitmovin.player.core.audio

import com.bitmovin.player.core.track.TrackMetadata
import kotlinx.coroutines.flow.combine

internal suspend fun AvailableAudioTracker.combineAvailableQualities() {
    combine(
        store.sourceState.activePeriod.state(),
        store.sourceState.availableAudioQualities.state(),
        store.sourceState.selectedAudioByPeriod.state(),
    ) { activePeriod, availableQualities, selectedAudioByPeriod ->
        val selectedAudio: TrackMetadata? = selectedAudioByPeriod[activePeriod]
        // Null when the active period has no selected track, no quality map, or no entry for that
        // track.
        selectedAudio?.track?.let { track -> availableQualities[activePeriod]?.get(track) }
    }.collect {
        availableQualities = it
        _availableQualitiesAsFlow.value = it
        onAvailableQualitiesChanged()
    }
}
