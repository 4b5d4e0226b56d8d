/*
 * Tracks which video qualities are available for the active period and emits removed, added and
 * changed events whenever that set changes. Constructing AvailableVideoQualityProcessor launches a
 * coroutine that combines the active period id, the per-period quality map and the remote
 * connection flag. AvailableQualitiesCombiner picks the list for the active period, and
 * QualityChangeEmitter compares it with the list stored on the processor. While connected, the
 * available list is reported as empty. dispose cancels the scope, which ends the collection.
 */
package com.bitmovin.player.core.quality

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.actions.SourceStore2
import com.bitmovin.player.core.connection.ConnectionState
import com.bitmovin.player.core.connection.isConnected
import com.bitmovin.player.core.events.EventEmitter3
import com.bitmovin.player.core.source.CombinedPeriodId
import com.bitmovin.player.core.source.PlaybackUid
import com.bitmovin.player.core.source.PlaylistUidUtilsKt
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Maps the connection state to whether a connection is established.
 */
private class ConnectedFlow(
    private val source: StateFlow<ConnectionState>,
) {
    private inner class ConnectedFilter {
        operator fun invoke(): Flow<Boolean> = source.map { it.isConnected() }
    }

    operator fun invoke(): Flow<Boolean> = ConnectedFilter().invoke()
}

private class AvailableQualitiesCollector(
    private val state: SourceStore2,
    private val processor: AvailableVideoQualityProcessor,
    private val eventEmitter: EventEmitter3,
) {
    /**
     * combine emits only after each of the three flows has produced a value, then again on every
     * later value from any of them.
     */
    suspend operator fun invoke() = combine(
        state.sourceState.activePeriodId.asFlow(),
        state.sourceState.availableVideoQualities.asFlow(),
        ConnectedFlow(state.actionStore.remoteConnection.asFlow())(),
    ) { storeState, qualitiesBySources, isConnected ->
        AvailableQualitiesCombiner.combine(storeState, qualitiesBySources to isConnected)
    }
        .collect(QualityChangeEmitter(processor, eventEmitter))
}

private object AvailableQualitiesCombiner {
    private fun extractCurrentQualities(
        state: PlaybackUid?,
        qualitiesBySources: Map<CombinedPeriodId, List<VideoQuality>>,
    ): List<VideoQuality>? {
        val availableSources = qualitiesBySources.keys

        // Takes the first key that matches the active uid. A null uid or no match leaves baseKey
        // null, so the lookup yields null.
        val baseKey = availableSources.firstOrNull { state != null && PlaylistUidUtilsKt.matchesUid(it, state) }

        return qualitiesBySources[baseKey]
    }

    fun combine(
        state: PlaybackUid?,
        qualitiesAndConnection: Pair<Map<CombinedPeriodId, List<VideoQuality>>, Boolean>,
    ): Pair<List<VideoQuality>?, Boolean> = Pair(
        first = extractCurrentQualities(state, qualitiesAndConnection.first),
        second = qualitiesAndConnection.second,
    )
}

private class QualityChangeEmitter(
    private val processor: AvailableVideoQualityProcessor,
    private val eventEmitter: EventEmitter3,
) : FlowCollector<Pair<List<VideoQuality>?, Boolean>> {
    override suspend fun emit(qualitiesAndConnection: Pair<List<VideoQuality>?, Boolean>) {
        val extractedQualities = qualitiesAndConnection.first
        val connected = qualitiesAndConnection.second

        // The previous list is taken as empty while hidden, so the diff after a disconnect starts
        // from nothing.
        val oldQualities = processor.qualities.takeUnless { processor.qualitiesHidden } ?: listOf()

        val currentQualities = when (connected) {
            // While connected, no qualities are reported as available
            true -> listOf()
            // A period with no entry in the map counts as having no qualities.
            false -> extractedQualities ?: listOf()
        }

        // The processor state is updated before the equality check, so it stays current even when
        // no event is sent.
        processor.qualities = currentQualities
        processor.qualitiesHidden = connected

        // List equality depends on order, so a reordered list passes this check and sends only the
        // changed event, with no added or removed events.
        if (oldQualities == currentQualities) return

        // Example: old [a, b] and new [b, c] give removed [a] and added [c], followed by one
        // changed event carrying both full lists.
        val removedQualities = oldQualities - currentQualities
        val addedQualities = currentQualities - oldQualities

        removedQualities.forEach {
            eventEmitter.emit(SourceEvent.VideoQualityRemoved(it))
        }

        addedQualities.forEach {
            eventEmitter.emit(SourceEvent.VideoQualityAdded(it))
        }

        eventEmitter.emit(
            SourceEvent.VideoQualitiesChanged(
                oldQualities,
                currentQualities,
            ),
        )
    }
}

internal class AvailableVideoQualityProcessor(
    scopeProvider: ScopeProvider,
    store: SourceStore2,
    eventEmitter: EventEmitter3,
) : Disposable {

    private val scope = scopeProvider.createScope(null)

    var qualities = listOf<VideoQuality>()

    // Set while connected; the stored qualities are then not treated as available
    var qualitiesHidden: Boolean = false

    init {
        // The collector suspends inside this coroutine until dispose cancels the scope.
        scope.launch { AvailableQualitiesCollector(store, this@AvailableVideoQualityProcessor, eventEmitter)() }
    }

    override fun dispose() {
        scope.cancel()
    }
}
