package cast.client;

import com.google.android.gms.cast.MediaInfo;

/**
 * Stand-in: the name cast.client.MediaQueueItem for Google Cast's MediaQueueItem, an item of the
 * receiver's queue: its queue item id, its media and whether it autoplays; Builder as in Cast.
 */
public class MediaQueueItem {
    public static final int INVALID_ITEM_ID = 0;

    private final int itemId;
    private final MediaInfo media;
    private final boolean autoplay;

    public MediaQueueItem(int itemId, MediaInfo media, boolean autoplay) {
        this.itemId = itemId;
        this.media = media;
        this.autoplay = autoplay;
    }

    public int getItemId() {
        return itemId;
    }

    public MediaInfo getMedia() {
        return media;
    }

    public boolean getAutoplay() {
        return autoplay;
    }

    /** The same item with the given queue item id (the receiver assigns ids when it loads a queue). */
    public MediaQueueItem withItemId(int newItemId) {
        return new MediaQueueItem(newItemId, media, autoplay);
    }

    public static class Builder {
        private final MediaInfo media;
        private boolean autoplay = true;

        public Builder(MediaInfo media) {
            if (media == null) {
                throw new IllegalArgumentException("media cannot be null.");
            }
            this.media = media;
        }

        public Builder setAutoplay(boolean autoplay) {
            this.autoplay = autoplay;
            return this;
        }

        public MediaQueueItem build() {
            return new MediaQueueItem(INVALID_ITEM_ID, media, autoplay);
        }
    }
}
