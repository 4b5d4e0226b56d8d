/*
 * Pairs the available audio tracks with the current selection on each change, then pushes the pair
 * to the tracker's field, its flow and its change callback.
 */
package com.bitmovin.player.core.audio

import kotlinx.coroutines.flow.combine

internal suspend fun AvailableAudioTracker.combineAvailableTracks() {
    combine(
        store.sourceState.availableAudioTracks.state(),
        store.sourceState.selectedAudio.state(),
    ) { audioTracks, selectedAudio ->
        audioTracks to selectedAudio
    }.collect {
        availableTracks = it
        _availableTracksAsFlow.value = it
        onAvailableTracksChanged()
    }
}
