package hb;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in: the obfuscated name hb.d_2 for Cast's MediaQueue of a RemoteMediaClient: field d = the
 * queue's item ids, n = registered callbacks, b = unregisterCallback; nested a_2 = MediaQueue.Callback
 * (e itemsReloaded, h itemsUpdatedAtIndexes, u itemsRemovedAtIndexes, x mediaQueueChanged).
 */
public class d_2 {
    public final List<Integer> d = new CopyOnWriteArrayList<>();
    public final List<a_2> n = new CopyOnWriteArrayList<>();

    public static abstract class a_2 {
        public void e() {
        }

        public void h(int[] indexes) {
        }

        public void u(int[] indexes) {
        }

        public void x() {
        }
    }

    public void b(a_2 callback) {
        n.remove(callback);
    }

    public void registerCallback(a_2 callback) {
        n.add(callback);
    }

    public List<Integer> getItemIds() {
        return new ArrayList<>(d);
    }

    public int getItemCount() {
        return d.size();
    }

    /** The receiver's queue was replaced by itemIds. */
    void reload(List<Integer> itemIds) {
        d.clear();
        d.addAll(itemIds);
        for (a_2 callback : n) {
            callback.e();
        }
        for (a_2 callback : n) {
            callback.x();
        }
    }
}
