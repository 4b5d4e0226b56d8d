/*
 * Copies each Double emitted by service.J.a().f.a() into service.K.d after passing it through
 * g0_2.a.
 */
package app.buffer

import com.bitmovin.player.core.c.g_2
import com.bitmovin.player.core.mime.g0_2
import kotlinx.coroutines.flow.FlowCollector

class StartThresholdSync(private val service: g_2) {
    suspend fun syncStartThresholdWithExoPlayer() {
        service.J.a().f.a().collect(StartThresholdCollector(service))
    }

    private class StartThresholdCollector(private val service: g_2) : FlowCollector<Double> {
        override suspend fun emit(value: Double) {
            // Emissions are delivered one at a time, and each replaces the previous d.
            service.K.d = g0_2.a(value)
        }
    }
}
