package com.bitmovin.player.core.playback;

import java.net.URL;
import java.util.Map;
import kotlin.collections.MapsKt;

public interface RemoteFetcher {
    final class DefaultImpls {
        // Bits of the mask mark arguments left at their defaults.
        public static Object fetch(RemoteFetcher remoteFetcher, URL url, ContentType contentType, Map map, String str, Long l, bl.d_2 continuation, int i, Object obj) {
            // Bit value 4 replaces the map argument with MapsKt.emptyMap().
            if ((i & 4) != 0) {
                map = MapsKt.emptyMap();
            }
            // Bit value 16 replaces the Long argument with 30000.
            if ((i & 16) != 0) {
                l = 30000L;
            }
            // The content type is never forwarded, because the interface method takes none.
            return remoteFetcher.fetch(url, map, str, l, continuation);
        }
    }

    Object fetch(URL url, Map map, String str, Long l, bl.d_2 continuation);
}
