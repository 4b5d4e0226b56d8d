/*
 * Narrows an untyped flow to its LiveWindowInformation values: the downstream collector is wrapped
 * so each upstream value is type-checked, and only matching values are forwarded while all others
 * are dropped.
 */
package com.bitmovin.player.core.cast2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

class LiveEdgeFilterFlow(
    private val upstream: Flow<Any?>
) : Flow<LiveWindowInformation> {
    override suspend fun collect(collector: FlowCollector<LiveWindowInformation>) {
        upstream.collect(LiveEdgeFilterCollector(collector))
    }

    private class LiveEdgeFilterCollector(
        private val downstream: FlowCollector<LiveWindowInformation>
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            if (value is LiveWindowInformation) {
                downstream.emit(value)
            }
        }
    }
}
