package com.bitmovin.player.core.cast2

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.actions.SourceStore2
import com.bitmovin.player.core.events.EventEmitter3
import com.bitmovin.player.core.mime.millisToSeconds
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Keeps track of changes to the duration of the active source
 * and emits [SourceEvent.DurationChanged] when it changes.
 */
internal class DurationProcessor(
    scopeProvider: ScopeProvider,
    private val sourceStore: SourceStore2,
    private val eventEmitter: EventEmitter3,
) : Disposable {
    private val scope = scopeProvider.createScope(null)

    /**
     * A duration of -1.0 marks "unknown", so the first real duration is stored without being
     * reported.
     */
    private var lastWindow = DurationInfo(-1.0, false)

    init {
        scope.launch {
            sourceStore.sourceState.windowInformation.asFlow()
                .collect { updateLastKnownDuration(it as WindowInformation?) }
        }
    }

    private fun updateLastKnownDuration(windowInfo: WindowInformation?) {
        // A missing (or not yet reported) window is treated as unknown (-1.0).
        val currentDuration = windowInfo?.takeUnless { it is UnavailableWindowInformation }?.duration?.millisToSeconds() ?: -1.0
        val currentIsLive = windowInfo is LiveWindowInformation
        val lastWindow = this.lastWindow
        // An unchanged duration returns early, so a live flag change with the same duration is not
        // recorded.
        if (lastWindow.duration == currentDuration) {
            return
        }
        this.lastWindow = DurationInfo(currentDuration, currentIsLive)
        // No event is sent when leaving the unknown state or when the new window is live. A
        // previous live duration is reported as infinity.
        if (lastWindow.duration != -1.0 && !currentIsLive) {
            eventEmitter.emit(
                SourceEvent.DurationChanged(
                    if (lastWindow.isLive) Double.POSITIVE_INFINITY else lastWindow.duration,
                    currentDuration,
                ),
            )
        }
    }

    override fun dispose() {
        scope.cancel()
    }
}

/** The last known duration in seconds (-1.0 when unknown) and whether the window was live. */
private data class DurationInfo(val duration: Double, val isLive: Boolean)
