package com.bitmovin.player.core.item;

import com.bitmovin.player.core.offline6.SerializableItem;

import java.io.DataInputStream;
import java.io.IOException;

/** A stored ss track: the stream key indices of one downloaded track (version 0, type "ss"). */
public final class SmoothItem extends StreamIndexItem<SmoothItem> {
    public SmoothItem(int groupIndex, int streamIndex, int sourceIndex) {
        super("ss", groupIndex, streamIndex, sourceIndex);
    }

    public static final SerializableItem.ItemDeserializer<SmoothItem> DESERIALIZER = new SerializableItem.ItemDeserializer<SmoothItem>("ss", 0) {
        @Override
        public SmoothItem deserialize(DataInputStream stream, int version) throws IOException {
            return new SmoothItem(stream.readInt(), stream.readInt(), stream.readInt());
        }
    };
}
