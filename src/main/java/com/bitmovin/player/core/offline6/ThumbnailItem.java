/*
 * Stateless item marking a thumbnail download, written as only a version and a type name.
 */
package com.bitmovin.player.core.offline6;

import androidx.annotation.NonNull;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ThumbnailItem implements SerializableItem, com.bitmovin.player.core.n1.e_2 {

    /**
     * Reads nothing more, since DownloadItemEntry.read has already consumed the whole written
     * header.
     */
    public static ItemDeserializer<ThumbnailItem> THUMB = new ItemDeserializer<ThumbnailItem>("thumb", 0) {
        @Override
        public ThumbnailItem deserialize(DataInputStream stream, int version) throws IOException {
            return new ThumbnailItem();
        }
    };

    @Override
    public final void writeTo(DataOutputStream stream) throws IOException {
        stream.writeInt(0); // version
        stream.writeUTF("thumb");
    }

    @Override
    public final int compareTo(@NonNull Object o) {
        // All instances compare equal to anything.
        return 0;
    }
}
