/*
 * Copies each Double emitted by service.J.a().d.a() into both service.K.c and service.K.b, then
 * calls j(false) on service.K.
 */
package app.buffer

import com.bitmovin.player.core.c.g_2
import com.bitmovin.player.core.mime.g0_2
import kotlinx.coroutines.flow.FlowCollector

class TargetBufferLevelSync(private val service: g_2) {
    suspend fun syncTargetBufferLevelWithExoPlayer() {
        service.J.a().d.a().collect(TargetBufferLevelCollector(service))
    }

    private class TargetBufferLevelCollector(private val service: g_2) : FlowCollector<Double> {
        override suspend fun emit(value: Double) {
            // Both buffer levels take the same converted value before the control is refreshed
            service.K.apply {
                c = g0_2.a(value)
                b = g0_2.a(value)
                // This call comes after both assignments, so c and b already hold the new value
                // when j(false) executes.
                j(false)
            }
        }
    }
}
