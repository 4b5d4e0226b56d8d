/*
 * Maps a media3 Download to the SerializableItem list that describes it, choosing the item type by
 * comparing download.a.L with five MIME strings. DASH, HLS and Smooth give one item per stream key
 * in download.a.M, each carrying the key's fields and the index from StreamKeyUtils. MP4 and
 * WebVTT give one fixed item, and anything else gives yk.r_2.J. The o_2 method a() only delegates
 * to createDownloadKeys.
 */
package com.bitmovin.player.core.offline4;

import android.os.Handler;

import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.media3.exoplayer.offline.Download;
import com.bitmovin.player.core.item.DASHItem;
import com.bitmovin.player.core.item.HlsItem;
import com.bitmovin.player.core.item.SmoothItem;
import com.bitmovin.player.core.offline6.ProgressiveItem;
import com.bitmovin.player.core.offline6.SerializableItem;
import com.bitmovin.player.core.offline6.ThumbnailItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StreamKeyMapper implements o_2 {
    public static final Companion Companion = new Companion();
    public final Handler handler;

    public StreamKeyMapper(Handler handler) {
        this.handler = handler;
    }

    public final List<SerializableItem<?>> createDownloadKeys(Download download) {
        String mimeType = download.a.L;
        // The comparisons use equals, so they are exact and case-sensitive; for example
        // "application/vnd.apple.mpegurl" matches none of them.
        if (Intrinsics.areEqual(mimeType, "application/dash+xml")) {
            List<StreamKey> keys = download.a.M;
            // Presized to the key count, since keys is a collection; 10 is only the fallback for a
            // non-collection.
            ArrayList dashItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(keys, 10));
            for (StreamKey key : keys) {
                // DASH keeps all three key fields J, K and L, while the HLS and Smooth items below
                // keep only K and L; getPeriodIndex adds -1 for keys that are not
                // OfflineStreamKeys.
                dashItems.add(new DASHItem(key.J, key.K, key.L, StreamKeyUtils.getPeriodIndex(key)));
            }
            return dashItems;
        }
        if (Intrinsics.areEqual(mimeType, "application/x-mpegURL")) {
            List<StreamKey> keys2 = download.a.M;
            ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(keys2, 10));
            for (StreamKey key : keys2) {
                list.add(new HlsItem(key.K, key.L, StreamKeyUtils.getPeriodIndex(key)));
            }
            return list;
        }
        if (Intrinsics.areEqual(mimeType, "application/vnd.ms-sstr+xml")) {
            List<StreamKey> keys3 = download.a.M;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(keys3, 10));
            for (StreamKey key : keys3) {
                arrayList.add(new SmoothItem(key.K, key.L, StreamKeyUtils.getPeriodIndex(key)));
            }
            return arrayList;
        }
        // These ignore the stream keys and return one item each, in an immutable singleton list.
        if (Intrinsics.areEqual(mimeType, "video/mp4")) {
            List<SerializableItem<?>> progressiveKeys = Collections.singletonList(new ProgressiveItem());
            return progressiveKeys;
        }
        if (Intrinsics.areEqual(mimeType, "text/vtt")) {
            List<SerializableItem<?>> thumbnailKeys = Collections.singletonList(new ThumbnailItem());
            return thumbnailKeys;
        }
        return (List) yk.r_2.J;
    }

    @Override
    public final List a(Download download) {
        return createDownloadKeys(download);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
