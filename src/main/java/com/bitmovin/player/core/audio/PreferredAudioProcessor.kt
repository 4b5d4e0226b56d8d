/*
 * Calls trackSelector.reselectTracks whenever the preferred audio track or quality in the source
 * state changes, until dispose cancels the scope.
 */
package com.bitmovin.player.core.audio

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.actions.SourceStore2
import com.bitmovin.player.core.trackselection.AudioTrackRegistry
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal open class PreferredAudioProcessor(
    private val store: SourceStore2,
    private val trackSelector: AudioTrackRegistry,
    scopeProvider: ScopeProvider,
) : Disposable {
    private val scope = scopeProvider.create(null)

    init {
        // Re-run the track selection for every change of the audio preferences
        scope.launch {
            combine(
                store.sourceState.preferredAudioTrack.asFlow(),
                store.sourceState.preferredAudioQuality.asFlow(),
            ) { }.collect {
                trackSelector.reselectTracks()
            }
        }
    }

    override fun dispose() {
        scope.cancel()
    }
}
