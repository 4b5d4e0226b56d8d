package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import cast.client.MediaQueueItem;

/**
 * Stand-in: Google Cast's MediaQueue, the receiver's queue as a RemoteMediaClient sees it (hb.d_2,
 * its obfuscated name, is a plain subclass). It holds the queue's item ids (field d) and the
 * callbacks (field n). As in Cast, an item is fetched on demand: getItemAtIndex answers null for an
 * item not fetched yet and fetches it, and the callbacks then get itemsUpdatedAtIndexes.
 */
public class MediaQueue {
    public final List<Integer> d = new CopyOnWriteArrayList<>();
    public final List<Callback> n = new CopyOnWriteArrayList<>();

    private final Map<Integer, MediaQueueItem> receiverItems = new ConcurrentHashMap<>();
    private final Map<Integer, MediaQueueItem> fetchedItems = new ConcurrentHashMap<>();
    private Handler handler;

    /** Stand-in: MediaQueue.Callback; every event does nothing unless overridden. */
    public abstract static class Callback {
        public void itemsReloaded() {
        }

        public void itemsUpdatedAtIndexes(int[] indexes) {
        }

        public void itemsRemovedAtIndexes(int[] indexes) {
        }

        public void mediaQueueChanged() {
        }
    }

    public void registerCallback(Callback callback) {
        n.add(callback);
    }

    public void unregisterCallback(Callback callback) {
        n.remove(callback);
    }

    public int getItemCount() {
        return d.size();
    }

    public List<Integer> getItemIds() {
        return new ArrayList<>(d);
    }

    /** The item at index if it was fetched; otherwise null, and the item is fetched. */
    public MediaQueueItem getItemAtIndex(int index) {
        if (index < 0 || index >= d.size()) {
            return null;
        }
        int itemId = d.get(index);
        MediaQueueItem item = fetchedItems.get(itemId);
        if (item == null) {
            synchronized (this) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
            handler.post(() -> fetched(itemId));
        }
        return item;
    }

    private void fetched(int itemId) {
        MediaQueueItem item = receiverItems.get(itemId);
        int index = d.indexOf(itemId);
        if (item == null || index < 0) {
            return;
        }
        fetchedItems.put(itemId, item);
        for (Callback callback : n) {
            callback.itemsUpdatedAtIndexes(new int[] {index});
        }
    }

    /** The receiver's queue was replaced by items (each with its queue item id). */
    public void reload(List<MediaQueueItem> items) {
        List<Integer> itemIds = new ArrayList<>();
        receiverItems.clear();
        fetchedItems.clear();
        for (MediaQueueItem item : items) {
            itemIds.add(item.getItemId());
            receiverItems.put(item.getItemId(), item);
        }
        d.clear();
        d.addAll(itemIds);
        for (Callback callback : n) {
            callback.itemsReloaded();
        }
        for (Callback callback : n) {
            callback.mediaQueueChanged();
        }
    }
}
