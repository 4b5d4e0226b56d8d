package com.bitmovin.player.core.cast2

import com.bitmovin.player.base.internal.Disposable

/**
 * The live edge of the active source as LiveEdgeProvider follows it, in seconds: the max time
 * shift of the window, the latency, and the current time shift.
 */
interface LiveEdgeSource : Disposable {
    val maxTimeShift: Double
    val liveLatency: Double
    val currentTimeShift: Double
}

/**
 * What LiveTimeShiftController reads from the live edge provider: the values of LiveEdgeSource
 * plus the live edge's offset in the window (seconds).
 */
interface LiveEdgeTracker : LiveEdgeSource {
    val liveEdgeOffset: Double
}
