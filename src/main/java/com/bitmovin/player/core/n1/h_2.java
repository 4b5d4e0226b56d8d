package com.bitmovin.player.core.n1;

import com.bitmovin.player.core.offline6.DownloadItemEntry;
import com.bitmovin.player.core.offline6.SerializableItem;

/**
 * One stored track state as the offline/drm helpers see it: a = the item, b = its download state
 * (the int that DownloadItemEntry stores as index).
 */
public final class h_2 {
    public final SerializableItem a;
    public int b;

    public h_2(SerializableItem a, int b) {
        this.a = a;
        this.b = b;
    }

    static h_2 of(DownloadItemEntry entry) {
        return new h_2(entry.item, entry.index);
    }

    DownloadItemEntry toEntry() {
        return new DownloadItemEntry(a, b);
    }
}
