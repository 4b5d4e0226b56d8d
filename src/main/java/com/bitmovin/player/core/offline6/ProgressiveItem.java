/*
 * Stateless item marking a progressive download, written as only a version and a type name.
 */
package com.bitmovin.player.core.offline6;

import androidx.annotation.NonNull;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ProgressiveItem implements SerializableItem, com.bitmovin.player.core.n1.e_2 {

    /**
     * Reads nothing more, since writeTo writes only the header that DownloadItemEntry.read has
     * already consumed.
     */
    public static ItemDeserializer<ProgressiveItem> PROGRESSIVE = new ItemDeserializer<ProgressiveItem>("progressive", 0) {
        @Override
        public ProgressiveItem deserialize(DataInputStream stream, int version) throws IOException {
            return new ProgressiveItem();
        }
    };

    @Override
    public final void writeTo(DataOutputStream stream) throws IOException {
        stream.writeInt(0); // version
        stream.writeUTF("progressive");
    }

    @Override
    public final int compareTo(@NonNull Object o) {
        // Every instance compares equal to anything.
        return 0;
    }
}
