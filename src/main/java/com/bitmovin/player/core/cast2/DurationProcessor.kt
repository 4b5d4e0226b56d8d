package com.bitmovin.player.core.cast2

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.actions.SourceStore2
import com.bitmovin.player.core.events.EventEmitter3
import com.bitmovin.player.core.mime.millisToSeconds
import duration.DurationInfo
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
            sourceStore.getActiveSource().windowInfo.asFlow()
                .collect { updateLastKnownDuration(it) }
        }
    }

    private fun updateLastKnownDuration(windowInfo: WindowInformation?) {
        // A missing window or missing duration is treated as unknown (-1.0).
        val currentDuration = windowInfo?.duration?.millisToSeconds() ?: -1.0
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
                    from = if (lastWindow.isLive) Double.POSITIVE_INFINITY else lastWindow.duration,
                    to = currentDuration,
                ),
            )
        }
    }

    override fun dispose() {
        scope.cancel()
    }
}
