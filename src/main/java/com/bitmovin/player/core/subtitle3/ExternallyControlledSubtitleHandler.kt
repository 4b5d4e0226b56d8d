package com.bitmovin.player.core.subtitle3

import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrackController
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.actions.PlaybackStateHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Observes the active source id of the store and restarts the handling of the externally controlled
 * subtitle on each change.
 */
internal class ExternallyControlledSubtitleHandler(
    storeHolder: PlaybackStateHolder,
    scopeProvider: ScopeProvider,
    subtitleTrackController: SubtitleTrackController,
) : Disposable {
    /**
     * Internal so SubtitleChangeCollector can launch in this scope and cancel or replace
     * pendingJob.
     */
    internal val scope = scopeProvider.createScope(null)
    internal var pendingJob: Job? = null
    internal var currentTrack: SubtitleTrack? = null

    init {
        scope.launch {
            // Each active source ID emission restarts the external handling through the
            // collector.
            storeHolder.playbackState.activeSourceId.asFlow().collect(
                SubtitleChangeCollector(this@ExternallyControlledSubtitleHandler, storeHolder, subtitleTrackController),
            )
        }
    }

    /**
     * Cancelling the scope also cancels pendingJob, which was launched in it.
     */
    override fun dispose() {
        scope.cancel()
    }
}
