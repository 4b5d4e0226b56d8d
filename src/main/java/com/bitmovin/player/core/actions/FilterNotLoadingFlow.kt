/*
 * Collecting this flow collects the upstream through a wrapping emitter that drops Unloaded and
 * forwards every other value, in order, to the downstream collector.
 */
package com.bitmovin.player.core.actions

import com.bitmovin.player.api.source.LoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on every loading state of the upstream flow except Unloaded.
internal class FilterNotLoadingFlow(private val upstream: Flow<LoadingState>) : Flow<LoadingState> {
    override suspend fun collect(collector: FlowCollector<LoadingState>) {
        upstream.collect(FilterNotLoadingEmitter(collector))
    }

    private class FilterNotLoadingEmitter(private val downstream: FlowCollector<LoadingState>) :
        FlowCollector<LoadingState> {
        override suspend fun emit(value: LoadingState) {
            // Values are compared by equality, so only values equal to Unloaded are dropped.
            if (value != LoadingState.Unloaded) {
                downstream.emit(value)
            }
        }
    }
}
