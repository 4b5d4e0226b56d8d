/*
 * Contract for items DownloadItemStore saves, with their base reader.
 */
package com.bitmovin.player.core.offline6;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public interface SerializableItem<K> extends Comparable<K> {

        /**
         * version is the highest stored item version this reader accepts.
         */
        static abstract class ItemDeserializer<T extends SerializableItem> {
        public final int version;
        public final String typeName;

        public ItemDeserializer(String typeName, int version) {
            this.typeName = typeName;
            this.version = version;
        }
        public abstract T deserialize(DataInputStream stream, int version) throws IOException;
    }

    /**
     * Must begin with an int version and the UTF type name, which DownloadItemEntry.read uses to
     * choose a deserializer.
     */
    void writeTo(DataOutputStream stream) throws IOException;
}
