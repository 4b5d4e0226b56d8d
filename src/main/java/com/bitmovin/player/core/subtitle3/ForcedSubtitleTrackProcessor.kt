/*
 * Watches one source's selected subtitle and its per-period audio selections and, when the audio
 * language calls for it, dispatches a forced subtitle selection to the store. A single coroutine
 * launched at construction combines both flows, and dispose cancels its scope, which stops further
 * dispatches.
 */
package com.bitmovin.player.core.subtitle3

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.actions.SourceAction
import com.bitmovin.player.core.actions.SourceStore2
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.core.actions.selectedSubtitleTracks
import com.bitmovin.player.core.source.PlaylistUidUtilsKt
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

// Selects the forced subtitle track matching the audio language when no subtitle
// or a forced subtitle in another language is selected.
internal class ForcedSubtitleTrackProcessor(
    private val sourceId: String,
    private val store: SourceStore2,
    scopeProvider: ScopeProvider,
) : Disposable {
    private val scope = scopeProvider.createScope(null)

    init {
        scope.launch {
            combine(
                store.sourceState.selectedSubtitleTrack.asFlow(),
                store.sourceState.selectedAudio.asFlow(),
            ) { subtitle: SubtitleTrack?, metadata ->
                val selectedPeriodId = store.sourceState.activePeriodId.value
                // Picks the audio entry whose key matches the active period's uid; with no active
                // period or no matching key, the lookup uses a null key.
                val associatedTrackMetadata = metadata[
                    store.sourceState.selectedAudio.value.keys
                        .firstOrNull { selectedPeriodId != null && PlaylistUidUtilsKt.matchesUid(it, selectedPeriodId) },
                ]
                subtitle to associatedTrackMetadata
            }.collect { (subtitle, metadata) ->
                val selectedAudioLanguage = metadata?.track?.language ?: return@collect
                // For example, with audio in "de" and a forced "en" subtitle selected, the
                // condition holds and a forced "de" track is sought, while any non-forced
                // selection is left untouched.
                if (subtitle == null || (subtitle.isForced && subtitle.language != selectedAudioLanguage)) {
                    val forcedSubtitleTrack = store.sourceState.selectedSubtitleTracks
                        .firstOrNull { it.isForced && it.language == selectedAudioLanguage }

                    // If the available tracks hold no forced track in that language, the current
                    // selection stays as it is.
                    if (forcedSubtitleTrack == null) return@collect

                    store.dispatch(
                        SourceAction.SetSelectedSubtitleTrack(
                            sourceId,
                            forcedSubtitleTrack,
                        ),
                    )
                }
            }
        }
    }

    override fun dispose() {
        scope.cancel()
    }
}
