package com.bitmovin.player.core.item;

import com.bitmovin.player.core.offline6.SerializableItem;

import java.io.DataInputStream;
import java.io.IOException;

/** A stored hls track: the stream key indices of one downloaded track (version 0, type "hls"). */
public final class HlsItem extends StreamIndexItem<HlsItem> {
    public HlsItem(int groupIndex, int streamIndex, int sourceIndex) {
        super("hls", groupIndex, streamIndex, sourceIndex);
    }

    public static final SerializableItem.ItemDeserializer<HlsItem> DESERIALIZER = new SerializableItem.ItemDeserializer<HlsItem>("hls", 0) {
        @Override
        public HlsItem deserialize(DataInputStream stream, int version) throws IOException {
            return new HlsItem(stream.readInt(), stream.readInt(), stream.readInt());
        }
    };
}
