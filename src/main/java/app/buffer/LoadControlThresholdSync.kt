/*
 * Copies each Double emitted by service.J.a().e.a() into service.K.h after passing it through
 * g0_2.a.
 */
package app.buffer

import com.bitmovin.player.core.c.g_2
import com.bitmovin.player.core.mime.g0_2
import kotlinx.coroutines.flow.FlowCollector

class LoadControlThresholdSync(private val service: g_2) {
    suspend fun syncLoadControlThresholdWithExoPlayer() {
        // collect suspends until the flow completes or the calling coroutine is cancelled.
        service.J.a().e.a().collect(LoadControlThresholdCollector(service))
    }

    private class LoadControlThresholdCollector(private val service: g_2) : FlowCollector<Double> {
        override suspend fun emit(value: Double) {
            service.K.h = g0_2.a(value)
        }
    }
}
