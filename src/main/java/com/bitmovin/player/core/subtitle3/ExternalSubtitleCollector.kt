/*
 * Follows the selected subtitle track of one source in the playback state and passes each
 * selection to the externally controlled subtitle handler. Before that, it points a delegating
 * track controller at the given controller.
 */
package com.bitmovin.player.core.subtitle3

import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrackController
import com.bitmovin.player.core.actions.PlaybackStateHolder
import com.bitmovin.player.core.actions.SourceState
import kotlinx.coroutines.flow.FlowCollector

internal class ExternalSubtitleCollector(
    private val store: PlaybackStateHolder,
    private val sourceId: String?,
    private val handler: ExternallyControlledSubtitleHandler,
    private val controller: SubtitleTrackController,
) {

    suspend fun collectTracks() {
        // Without an active source there is no selection to follow.
        val sourceState = store.getState(SourceState::class, sourceId ?: return)
        // collect suspends for as long as the flow emits, and every selection, null included, goes
        // through SubtitleTrackCollector in order.
        sourceState.selectedSubtitleTrack.asFlow().collect(SubtitleTrackCollector(handler, controller))
    }

    private class SubtitleTrackCollector(
        private val handler: ExternallyControlledSubtitleHandler,
        private val controller: SubtitleTrackController,
    ) : FlowCollector<SubtitleTrack?> {
        override suspend fun emit(value: SubtitleTrack?) {
            val previousWasDelegating = handler.currentTrack?.controller is DelegatingSubtitleTrackController
            (value?.controller as? DelegatingSubtitleTrackController)?.delegate = controller
            handler.currentTrack = value
        }
    }
}
