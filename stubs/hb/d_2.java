package hb;

import java.util.ArrayList;
import java.util.List;

import cast.client.MediaQueueItem;

/**
 * Stand-in: the obfuscated name hb.d_2 for Cast's MediaQueue (a plain subclass of the real-name
 * stand-in com.google.android.gms.cast.framework.media.MediaQueue): field d = the queue's item ids,
 * n = registered callbacks, b = unregisterCallback; nested a_2 = MediaQueue.Callback under its
 * obfuscated method names (e itemsReloaded, h itemsUpdatedAtIndexes, u itemsRemovedAtIndexes,
 * x mediaQueueChanged).
 */
public class d_2 extends com.google.android.gms.cast.framework.media.MediaQueue {

    public static abstract class a_2 extends com.google.android.gms.cast.framework.media.MediaQueue.Callback {
        public void e() {
        }

        public void h(int[] indexes) {
        }

        public void u(int[] indexes) {
        }

        public void x() {
        }

        @Override
        public void itemsReloaded() {
            e();
        }

        @Override
        public void itemsUpdatedAtIndexes(int[] indexes) {
            h(indexes);
        }

        @Override
        public void itemsRemovedAtIndexes(int[] indexes) {
            u(indexes);
        }

        @Override
        public void mediaQueueChanged() {
            x();
        }
    }

    public void b(a_2 callback) {
        unregisterCallback(callback);
    }

    /** The receiver's queue was replaced by items with the given ids and no media. */
    public void reloadIds(List<Integer> itemIds) {
        List<MediaQueueItem> items = new ArrayList<>();
        for (Integer itemId : itemIds) {
            items.add(new MediaQueueItem(itemId, null, true));
        }
        reload(items);
    }
}
