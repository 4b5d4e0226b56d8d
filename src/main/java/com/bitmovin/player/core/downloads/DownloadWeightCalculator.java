/*
 * Gives each download a relative weight used by DownloadProgressTracker to average progress.
 */
package com.bitmovin.player.core.downloads;

import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.media3.exoplayer.offline.Download;
import com.bitmovin.player.core.offline.OfflineStreamKey;

import kotlin.jvm.internal.Intrinsics;
import yk.p_2;

import java.util.List;

public final class DownloadWeightCalculator {
    /**
     * WebVTT downloads weigh 1; otherwise the value p_2.O returns from the stream keys decides, by
     * OfflineStreamKey sourceIndex 1 to 4, 2 to 10 and 3 to 1. Any other index, or a key that is
     * not an OfflineStreamKey, weighs 5.
     */
    public static final int getDownloadWeight(Download download) {
        Intrinsics.checkNotNullParameter(download, "<this>");
        if (Intrinsics.areEqual(download.request.mimeType, "text/vtt")) {
            return 1;
        }
        List<StreamKey> list = download.request.streamKeys;
        Intrinsics.checkNotNullExpressionValue(list, "this.request.streamKeys");
        Object streamKey = p_2.O(list);
        OfflineStreamKey offlineStreamKey = streamKey instanceof OfflineStreamKey ? (OfflineStreamKey) streamKey : null;
        Integer num = null;
        if (offlineStreamKey != null) {
            switch (offlineStreamKey.sourceIndex) {
                case 1:
                    num = 4;
                    break;
                case 2:
                    num = 10;
                    break;
                case 3:
                    num = 1;
                    break;
                default:
                    break;
            }
            if (num != null) {
                return num;
            }
        }
        return 5;
    }
}
