/*
 * Deferred task whose kind code picks one of four actions on two untyped arguments. Kind 0
 * installs a SeekMap on a ProgressiveMediaPeriod, and kind 1 forwards a VideoSize to a video
 * renderer listener. Kind 2 passes an event and a string to TaboolaModule.a, and any other kind
 * records a StoreItem in an ItemStore.
 */
package app.media;

import com.bitmovin.media3.common.VideoSize;
import com.bitmovin.media3.common.util.Util;
import com.bitmovin.media3.exoplayer.source.ProgressiveMediaPeriod;
import com.bitmovin.media3.exoplayer.video.VideoRendererEventListener;
import com.bitmovin.media3.extractor.SeekMap;
import com.taboolareactnativetaboola.TaboolaModule;

import reactevents.TaboolaEvent;

import records.StoreItem;

import store.ItemStore;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiTaskRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ProgressiveMediaPeriod progressiveMediaPeriod = (ProgressiveMediaPeriod) this.first;
                SeekMap seekMap = (SeekMap) this.second;
                // When a0 is null the given map is kept; otherwise it is replaced by an Unseekable
                // map built with the same constant tested below.
                SeekMap unseekable = progressiveMediaPeriod.a0 == null ? seekMap : new SeekMap.Unseekable(-9223372036854775807L);
                progressiveMediaPeriod.h0 = unseekable;
                // i0 always comes from the given map, even when h0 was replaced.
                progressiveMediaPeriod.i0 = seekMap.i();
                boolean z = progressiveMediaPeriod.o0;
                boolean z2 = false;
                // Example: o0 false and i() equal to the constant gives j0 true and k0 7. Any
                // other case gives j0 false and k0 1.
                if (!z && seekMap.i() == -9223372036854775807L) {
                    z2 = true;
                }
                progressiveMediaPeriod.j0 = z2;
                progressiveMediaPeriod.k0 = z2 ? 7 : 1;
                progressiveMediaPeriod.P.F(progressiveMediaPeriod.i0, seekMap.g(), progressiveMediaPeriod.j0);
                if (!progressiveMediaPeriod.e0) {
                    progressiveMediaPeriod.z();
                    return;
                }
                return;
            case 1:
                VideoRendererEventListener.EventDispatcher eventDispatcher = (VideoRendererEventListener.EventDispatcher) this.first;
                VideoSize videoSize = (VideoSize) this.second;
                VideoRendererEventListener videoRendererEventListener = eventDispatcher.b;
                int i = Util.a;
                videoRendererEventListener.K(videoSize);
                return;
            case 2:
                TaboolaModule.a((TaboolaEvent) this.first, (String) this.second);
                return;
            default:
                ItemStore itemStore = (ItemStore) this.first;
                StoreItem storeItem = (StoreItem) this.second;
                // Holding the itemsByKey lock makes the key check, the update attempt and the
                // pending add a single step for any other code locking the same map.
                synchronized (itemStore.itemsByKey) {
                    // tryUpdate runs only when the key exists. The item goes to pending when the
                    // key is absent or the update returns false.
                    if (!itemStore.itemsByKey.containsKey(storeItem.getKey()) || !itemStore.tryUpdate(storeItem)) {
                        itemStore.pending.add(storeItem);
                    }
                }
                return;
        }
    }
}
