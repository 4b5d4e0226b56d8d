/*
 * Reads sourceIndex from a StreamKey that is an OfflineStreamKey, and returns -1 for any other key
 * or null, since instanceof is false for null.
 */
package com.bitmovin.player.core.offline4;

import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.player.core.offline.OfflineStreamKey;

public final class StreamKeyUtils {
    public static final int getPeriodIndex(StreamKey streamKey) {
        OfflineStreamKey offlineStreamKey = streamKey instanceof OfflineStreamKey ? (OfflineStreamKey) streamKey : null;
        return offlineStreamKey != null ? offlineStreamKey.sourceIndex : -1;
    }
}
