/*
 * Pairs a stored item with its index, and reads one entry back from a stream by picking the item's
 * deserializer by type name and version.
 */
package com.bitmovin.player.core.offline6;

import com.bitmovin.media3.exoplayer.offline.DownloadException;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DownloadItemEntry {
    public SerializableItem item;
    public int index;

    public DownloadItemEntry(SerializableItem item, int index) {
        this.item = item;
        this.index = index;
    }

    public static DownloadItemEntry read(InputStream inputStream, SerializableItem.ItemDeserializer ...deserializers) throws IOException {
        DataInputStream input = new DataInputStream(inputStream);

        int fileVersion = input.readInt(); // entry version
        int index = input.readInt(); // index

        // version 0 entries carry an extra boolean
        if (fileVersion == 0) {
            input.readBoolean();
        }

        int itemVersion = input.readInt(); // item version
        String itemType = input.readUTF();

        for (int i = 0; i < deserializers.length; i++) {
            SerializableItem.ItemDeserializer deserializer = deserializers[i];
            // The first deserializer whose type matches and whose version is at least the stored
            // one wins, so their order matters. For example, THUMB (version 0) reads a "thumb"
            // item of version 0 but not one of version 1.
            if (itemType.equals(deserializer.typeName) && deserializer.version >= itemVersion) {
                SerializableItem item = deserializer.deserialize(input, itemVersion);
                return new DownloadItemEntry(item, index);
            }
        }

        // Reached when no deserializer fits, including when none are given.
        throw new DownloadException("No deserializer found for:" + itemType + ", " + itemVersion);
    }
}
