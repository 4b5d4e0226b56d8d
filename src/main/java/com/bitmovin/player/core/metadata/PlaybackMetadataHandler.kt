/*
 * Turns each source's timed metadata tracker into PlayerEvent.Metadata emissions and keeps that
 * tracker in step with playback. Player events drive the tracker: Seek and TimeShift disable it,
 * Seeked and TimeShifted re-enable it at the store's playback time, TimeChanged advances it, and
 * PlaybackFinished resets it. A playlist transition moves the emitting listener from the old
 * source's tracker to the new one. The pendingResume flag makes the first Playing event after
 * construction, a transition or a finish resync the tracker. A MetadataEventRelay is attached to
 * the engine in init and detached, together with every emitter listener, in dispose.
 */
package com.bitmovin.player.core.metadata

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.actions.PlaybackStateHolder
import com.bitmovin.player.core.engine.PlayerEngine
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.mime.TimedEventTracker
import com.bitmovin.player.core.mime.secondsToMicros
import com.bitmovin.player.core.playback.PlayerSource
import com.bitmovin.player.core.playback.SourceRepository
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class PlaybackMetadataHandler(
    scopeProvider: ScopeProvider,
    private val store: PlaybackStateHolder,
    private val eventEmitter: EventEmitter2,
    private val sourceProvider: SourceRepository,
    private val exoPlayer: PlayerEngine,
) : PlayerComponent {

    /**
     * The relay is registered on the engine twice in init, with addListener and with
     * addEventListener, and both registrations are removed in dispose.
     */
    private val handler = MetadataEventRelay(scopeProvider, store, sourceProvider, eventEmitter, exoPlayer)
    private val scope = scopeProvider.scope()

    // When set, the next Playing event re-syncs the metadata tracker with the playback time.
    private var pendingResume = true

    /**
     * The casts assume both ends of the transition are PlayerSource. Clearing the relay's
     * metadataTimes here means recorded times do not span sources.
     */
    private val playlistTransitionListener: (PlayerEvent.PlaylistTransition) -> Unit = {
        val oldSlot: TimedEventTracker<MetadataHolder>? = (it.from as PlayerSource).metadataSource
        val newSlot: TimedEventTracker<MetadataHolder>? = (it.to as PlayerSource).metadataSource

        replaceSlot(oldSlot, newSlot)

        pendingResume = true
        handler.metadataTimes.clear()
    }

    private val playingListener: (PlayerEvent.Playing) -> Unit = {
        if (pendingResume) {
            // Later Playing events do nothing because syncTime clears the flag.
            syncTime(it.time)
        }
    }

    /**
     * The time comes from the store rather than from the event. A null time only re-enables the
     * tracker.
     */
    private val timeShiftedListener: (PlayerEvent.TimeShifted) -> Unit = {
        val time: Double? = store.playbackState.playbackTime.value

        syncTime(time)
    }

    /**
     * The tracker stays disabled until the matching TimeShifted or Seeked calls syncTime.
     */
    private val timeShiftListener: (PlayerEvent.TimeShift) -> Unit = {
        getSlot()?.disable()
    }

    private val seekedListener: (PlayerEvent.Seeked) -> Unit = {
        val time: Double? = store.playbackState.playbackTime.value

        syncTime(time)
    }

    private val seekListener: (PlayerEvent.Seek) -> Unit = {
        getSlot()?.disable()
    }

    private val playbackFinishedListener: (PlayerEvent.PlaybackFinished) -> Unit = {
        getSlot()?.reset()
        pendingResume = true
    }

    private val timeChangedListener: (PlayerEvent.TimeChanged) -> Unit = { event ->
        val slot: TimedEventTracker<MetadataHolder>? = getSlot()

        if (slot != null) {
            // The advance runs on this component's scope, so cancelling the scope in dispose stops
            // pending advances.
            scope.launch {
                slot.advanceTo(event.time.secondsToMicros())
            }
        }
    }

    private fun replaceSlot(oldSlot: TimedEventTracker<MetadataHolder>?, newSlot: TimedEventTracker<MetadataHolder>?) {
        // The old tracker is detached before its reset, so it emits nothing afterwards.
        oldSlot?.setListener(null)
        oldSlot?.reset()

        newSlot?.setListener { _: Long, holder: MetadataHolder ->
            eventEmitter.emit(PlayerEvent.Metadata(holder.metadata, holder.type))
            null
        }
        newSlot?.enable()
    }

    private fun syncTime(seconds: Double?) {
        // The flag is cleared whether or not a time is known.
        pendingResume = false

        if (seconds == null) {
            getSlot()?.enable()
        } else {
            getSlot()?.enable()
            getSlot()?.advanceTo(seconds.secondsToMicros())
        }
    }

    private fun getSlot(): TimedEventTracker<MetadataHolder>? {
        // This returns null when there is no current source, which every caller handles with a
        // safe call.
        return sourceProvider.currentOrNull?.metadataSource
    }

    init {
        exoPlayer.addListener(handler)
        exoPlayer.addEventListener(handler)

        // Passing a null old slot means nothing is detached at construction. Only the current
        // source's tracker gets the emitter.
        val slot: TimedEventTracker<MetadataHolder>? = null
        replaceSlot(slot, getSlot())

        eventEmitter.on(PlayerEvent.PlaylistTransition::class, playlistTransitionListener)
        eventEmitter.on(PlayerEvent.Playing::class, playingListener)
        eventEmitter.on(PlayerEvent.TimeShifted::class, timeShiftedListener)
        eventEmitter.on(PlayerEvent.TimeShift::class, timeShiftListener)
        eventEmitter.on(PlayerEvent.Seeked::class, seekedListener)
        eventEmitter.on(PlayerEvent.Seek::class, seekListener)
        eventEmitter.on(PlayerEvent.PlaybackFinished::class, playbackFinishedListener)
        eventEmitter.on(PlayerEvent.TimeChanged::class, timeChangedListener)
    }

    override fun dispose() {
        // The relay is disposed and the scope cancelled before the listeners are removed.
        handler.dispose()
        scope.cancel()
        exoPlayer.removeEventListener(handler)
        exoPlayer.removeListener(handler)

        eventEmitter.off(playlistTransitionListener)
        eventEmitter.off(playingListener)
        eventEmitter.off(timeShiftedListener)
        eventEmitter.off(timeShiftListener)
        eventEmitter.off(seekedListener)
        eventEmitter.off(seekListener)
        eventEmitter.off(playbackFinishedListener)
        eventEmitter.off(timeChangedListener)
    }
}
