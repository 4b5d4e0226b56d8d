package com.bitmovin.player.core.item;

import androidx.annotation.NonNull;

import com.bitmovin.player.core.n1.e_2;
import com.bitmovin.player.core.offline6.SerializableItem;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Objects;

/** A stored ss track: the stream key indices of one downloaded track (version 0, type "ss"). */
public final class SmoothItem implements e_2<SmoothItem> {
    public final int groupIndex;
    public final int streamIndex;
    public final int sourceIndex;

    public SmoothItem(int groupIndex, int streamIndex, int sourceIndex) {
        this.groupIndex = groupIndex;
        this.streamIndex = streamIndex;
        this.sourceIndex = sourceIndex;
    }

    public static final SerializableItem.ItemDeserializer<SmoothItem> DESERIALIZER = new SerializableItem.ItemDeserializer<SmoothItem>("ss", 0) {
        @Override
        public SmoothItem deserialize(DataInputStream stream, int version) throws IOException {
            return new SmoothItem(stream.readInt(), stream.readInt(), stream.readInt());
        }
    };

    @Override
    public void writeTo(DataOutputStream stream) throws IOException {
        stream.writeInt(0); // version
        stream.writeUTF("ss");
        stream.writeInt(groupIndex);
        stream.writeInt(streamIndex);
        stream.writeInt(sourceIndex);
    }

    @Override
    public int compareTo(@NonNull SmoothItem other) {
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
        return o instanceof SmoothItem && compareTo((SmoothItem) o) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(groupIndex, streamIndex, sourceIndex);
    }
}
