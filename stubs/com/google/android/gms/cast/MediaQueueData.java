package com.google.android.gms.cast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cast.client.MediaQueueItem;

/** Stand-in: Google Cast's MediaQueueData (the items of a queue to load and the index to start at); Builder as in Cast. */
public class MediaQueueData {
    private final List<MediaQueueItem> items;
    private final int startIndex;

    MediaQueueData(List<MediaQueueItem> items, int startIndex) {
        this.items = items;
        this.startIndex = startIndex;
    }

    public List<MediaQueueItem> getItems() {
        return items;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public static class Builder {
        private List<MediaQueueItem> items = Collections.emptyList();
        private int startIndex;

        public Builder setItems(List<MediaQueueItem> items) {
            this.items = items == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(items));
            return this;
        }

        public Builder setStartIndex(int startIndex) {
            this.startIndex = startIndex;
            return this;
        }

        public MediaQueueData build() {
            return new MediaQueueData(items, startIndex);
        }
    }
}
