/*
 * Turns the event streams of the current DASH manifest into player metadata and queues each entry
 * by its time. Whenever the source's window information changes, it finds this source's timeline
 * window. It rebuilds only when that window holds a DashManifest that differs from the last one.
 * It emits MetadataParsed for entries that are new, then clears the queue and re-adds every entry.
 * metadataSet carries the previous result across rebuilds, and dispose cancels the collection.
 */
package com.bitmovin.player.core.metadata

import com.bitmovin.media3.common.C
import com.bitmovin.media3.exoplayer.dash.manifest.DashManifest
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.actions.SourceStore2
import com.bitmovin.player.core.cast2.LiveWindowInformation
import com.bitmovin.player.core.engine.PlayerEngine
import com.bitmovin.player.core.engine.TimelineSourceKt
import com.bitmovin.player.core.events.EventEmitter3
import com.bitmovin.player.core.mime.MutableTimedEventQueue
import com.bitmovin.player.core.mime.millisToSeconds
import com.bitmovin.player.core.mime.secondsToMicros
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class DashMetadataTranslator(
    scopeProvider: ScopeProvider,
    private val sourceId: String,
    private val store: SourceStore2,
    private val eventEmitter: EventEmitter3,
    private val exoPlayer: PlayerEngine,
    private val schedule: MutableTimedEventQueue<MetadataHolder>,
) : Disposable {

    companion object {
        private const val DASH_METADATA_TYPE = "EMSG"
    }

    private val scope = scopeProvider.createScope()
    private var metadataSet = emptySet<Metadata>()
    private var manifest: DashManifest? = null

    init {
        store.sourceState.windowInformation.asFlow()
            .filterNotNull()
            .onEach { windowInformation ->
                val window = TimelineSourceKt.findWindowForSource(exoPlayer.currentTimeline, sourceId)
                // Returns early when the source has no window or the window does not hold a
                // DashManifest.
                val newManifest = window?.M as? DashManifest ?: return@onEach

                // Comparing against the last manifest skips rebuilding, re-emitting and
                // rescheduling when the manifest is equal.
                if (newManifest == manifest) return@onEach

                manifest = newManifest

                // toPlayerMetadata still reads the old metadataSet, so it must run before
                // metadataSet is replaced on the next line.
                val newMetadata = newManifest.toPlayerMetadata(windowInformation is LiveWindowInformation)
                metadataSet = newMetadata
                // Clearing first keeps entries from the previous manifest from staying in the
                // queue next to the new ones.
                schedule.clear()
                newMetadata.toList().forEach { postFetchedMetadata(it) }
            }
            .launchIn(scope)
    }

    private fun DashManifest.toPlayerMetadata(isLive: Boolean): Set<Metadata> {
        val entries = mutableSetOf<Metadata>()

        for (i in 0..<periodCount) {
            val period = getPeriod(i)

            for (stream in period.eventStreams) {
                // zip pairs each time with its event and stops at the shorter list, so surplus
                // items are dropped.
                for ((timeUs, eventMessage) in (stream.presentationTimesUs zip stream.events)) {
                    // For example, 2,500,000 us in a period starting at 10,000 ms gives 12,500 ms;
                    // live sources then add availabilityStartTimeMs.
                    var eventTimeMs = timeUs / 1000 + period.startMs
                    // Event times of live sources are offset by the availability start time
                    if (isLive) eventTimeMs += availabilityStartTimeMs

                    Metadata(
                        listOf(
                            com.bitmovin.player.api.metadata.emsg.EventMessage(
                                eventMessage.J,
                                eventMessage.K,
                                if (eventMessage.L == C.TIME_UNSET) null else eventMessage.L,
                                eventMessage.M,
                                eventMessage.N
                            )
                        ),
                        eventTimeMs.millisToSeconds()
                    ).let {
                        entries += it

                        // Only entries absent from the previous set fire MetadataParsed, so a
                        // rebuilt manifest does not report known events again.
                        if (!metadataSet.contains(it)) {
                            eventEmitter.emit(SourceEvent.MetadataParsed(it, DASH_METADATA_TYPE))
                        }
                    }
                }
            }
        }

        return entries
    }

    private fun postFetchedMetadata(metadata: Metadata) {
        // Every entry is cast to EventMessage, but only the first one supplies the duration.
        val eventMessage = (0 until metadata.entries.size)
            .map { metadata.get(it) as com.bitmovin.player.api.metadata.emsg.EventMessage }
            .firstOrNull()
        val durationMs = eventMessage?.durationMs
        // The queue takes an end time: start plus the duration (ms -> us); an unknown duration ends at the start.
        val startUs = metadata.startTime.secondsToMicros()
        // For example, a start of 12.5 s is 12,500,000 us, and a 3000 ms duration ends it at
        // 15,500,000 us.
        schedule.addEvent(
            MetadataHolder(metadata, DASH_METADATA_TYPE),
            startUs,
            startUs + if (durationMs != null) durationMs * 1000 else 0L
        )
    }

    override fun dispose() {
        scope.cancel()
        metadataSet = emptySet()
    }
}
