package com.bitmovin.player.core.audioquality

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.actions.SourceAction
import com.bitmovin.player.core.actions.SourceStore2
import com.bitmovin.player.core.actions.selectedAudioQualities
import com.bitmovin.player.core.connection.ConnectionState
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Processor that observes the connection state of the given source store and processes the audio quality list
 * while disconnected.
 */
internal class AutoPreferredAudioQualityProcessor(
    private val sourceId: String,
    private val store: SourceStore2,
    scopeProvider: ScopeProvider,
) : Disposable {
    /**
     * Every coroutine below runs in this scope, so dispose() stops the connection observer and any
     * running quality job together.
     */
    private val scope = scopeProvider.createScope(null)
    private var qualityJob: Job? = null

    init {
        scope.launch {
            store.actionStore.remoteConnection.asFlow().collect {
                handleIncomingConnectionState(it as ConnectionState)
            }
        }
    }

    private fun handleIncomingConnectionState(incoming: ConnectionState) {
        when (incoming) {
            ConnectionState.Connected -> {
                qualityJob?.cancel()
            }

            // While disconnected, each emitted audio quality list makes its first entry the
            // selected quality.
            ConnectionState.Disconnected -> {
                qualityJob?.cancel()
                qualityJob = scope.launch {
                    refreshPreferredQuality()
                }
            }

            else -> Unit
        }
    }

    private suspend fun refreshPreferredQuality() {
        // The qualities of the selected audio track of the active period, once per new list: a quality
        // chosen among them stays until the list changes (another track or period).
        combine(
            store.sourceState.activePeriodId.asFlow(),
            store.sourceState.availableAudio.asFlow(),
            store.sourceState.selectedAudio.asFlow(),
        ) { _, _, _ -> store.sourceState.selectedAudioQualities.orEmpty() }.distinctUntilChanged().collect { list ->
            val newQuality = list.getOrNull(0)
            // An empty list yields null, which is passed on as the selected quality.
            store.dispatch(SourceAction.SetPreferredAudioQuality(sourceId, newQuality))
        }
    }

    override fun dispose() {
        scope.cancel()
    }
}
