package com.bitmovin.player.core.item;

import androidx.annotation.NonNull;

import com.bitmovin.player.core.n1.e_2;
import com.bitmovin.player.core.offline6.SerializableItem;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Objects;

/** A stored hls track: the stream key indices of one downloaded track (version 0, type "hls"). */
public final class HlsItem implements e_2<HlsItem> {
    public final int groupIndex;
    public final int streamIndex;
    public final int sourceIndex;

    public HlsItem(int groupIndex, int streamIndex, int sourceIndex) {
        this.groupIndex = groupIndex;
        this.streamIndex = streamIndex;
        this.sourceIndex = sourceIndex;
    }

    public static final SerializableItem.ItemDeserializer<HlsItem> DESERIALIZER = new SerializableItem.ItemDeserializer<HlsItem>("hls", 0) {
        @Override
        public HlsItem deserialize(DataInputStream stream, int version) throws IOException {
            return new HlsItem(stream.readInt(), stream.readInt(), stream.readInt());
        }
    };

    @Override
    public void writeTo(DataOutputStream stream) throws IOException {
        stream.writeInt(0); // version
        stream.writeUTF("hls");
        stream.writeInt(groupIndex);
        stream.writeInt(streamIndex);
        stream.writeInt(sourceIndex);
    }

    @Override
    public int compareTo(@NonNull HlsItem other) {
        if (groupIndex != other.groupIndex) {
            return Integer.compare(groupIndex, other.groupIndex);
        }
        if (streamIndex != other.streamIndex) {
            return Integer.compare(streamIndex, other.streamIndex);
        }
        if (sourceIndex != other.sourceIndex) {
            return Integer.compare(sourceIndex, other.sourceIndex);
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HlsItem && compareTo((HlsItem) o) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(groupIndex, streamIndex, sourceIndex);
    }
}
