package com.bitmovin.player.core.n1;

import com.bitmovin.player.core.offline6.DownloadItemEntry;
import com.bitmovin.player.core.offline6.DownloadItemStore;
import com.bitmovin.player.core.offline6.SerializableItem;

import java.io.File;
import java.io.IOException;

/** DownloadItemStore under its short names: a = write, b = read, with entries as h_2. */
public class i_2 extends DownloadItemStore {

    public i_2(File file) {
        super(file);
    }

    public final void a(h_2... entries) throws IOException {
        DownloadItemEntry[] items = new DownloadItemEntry[entries.length];
        for (int i = 0; i < entries.length; i++) {
            items[i] = entries[i].toEntry();
        }
        write(items);
    }

    public final h_2[] b(SerializableItem.ItemDeserializer... deserializers) throws IOException {
        DownloadItemEntry[] items = read(deserializers);
        h_2[] entries = new h_2[items.length];
        for (int i = 0; i < items.length; i++) {
            entries[i] = h_2.of(items[i]);
        }
        return entries;
    }
}
