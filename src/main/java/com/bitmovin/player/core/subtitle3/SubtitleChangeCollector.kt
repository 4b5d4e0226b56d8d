/*
 * For each active source ID emitted, the collector cancels the handler's pending job and launches
 * a new ExternalSubtitleCollector in the handler's scope. Only the latest source is therefore
 * followed. The ID may be null and is passed on unchanged.
 */
package com.bitmovin.player.core.subtitle3

import com.bitmovin.player.api.media.subtitle.SubtitleTrackController
import com.bitmovin.player.core.actions.PlaybackStateHolder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collector that reacts on active source id changes.
 */
internal class SubtitleChangeCollector(
    private val processor: ExternallyControlledSubtitleHandler,
    private val store: PlaybackStateHolder,
    private val controller: SubtitleTrackController,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        processor.pendingJob?.cancel()
        processor.pendingJob = processor.scope.launch {
            ExternalSubtitleCollector(store, value, processor, controller).collectTracks()
        }
    }
}
