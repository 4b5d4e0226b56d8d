/*
 * Mirrors the Boolean flow from service.J.s().f.a() into service.K.l, storing each value
 * unchanged.
 */
package app.buffer

import com.bitmovin.player.core.c.g_2
import kotlinx.coroutines.flow.FlowCollector

class PreloadStatusSync(private val service: g_2) {
    suspend fun syncPreloadingStatusWithExoPlayer() {
        service.J.s().f.a().collect(PreloadStatusCollector(service))
    }

    private class PreloadStatusCollector(private val service: g_2) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // Each emission overwrites l, so it holds the latest value.
            service.K.l = value
        }
    }
}
