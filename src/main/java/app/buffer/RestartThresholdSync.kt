/*
 * Copies each Double emitted by service.J.a().g.a() into service.K.e after passing it through
 * g0_2.a.
 */
package app.buffer

import com.bitmovin.player.core.c.g_2
import com.bitmovin.player.core.mime.g0_2
import kotlinx.coroutines.flow.FlowCollector

class RestartThresholdSync(private val service: g_2) {
    suspend fun syncRestartThresholdWithExoPlayer() {
        // Returns only once the flow completes, and cancelling the calling coroutine stops the
        // sync.
        service.J.a().g.a().collect(RestartThresholdCollector(service))
    }

    private class RestartThresholdCollector(private val service: g_2) : FlowCollector<Double> {
        override suspend fun emit(value: Double) {
            service.K.e = g0_2.a(value)
        }
    }
}
