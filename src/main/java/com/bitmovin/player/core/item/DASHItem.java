package com.bitmovin.player.core.item;

import androidx.annotation.NonNull;

import com.bitmovin.player.core.n1.e_2;
import com.bitmovin.player.core.offline6.SerializableItem;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Objects;

/** A stored dash track: the stream key indices of one downloaded track (version 0, type "dash"). */
public final class DASHItem implements e_2<DASHItem> {
    public final int periodIndex;
    public final int groupIndex;
    public final int streamIndex;
    public final int sourceIndex;

    public DASHItem(int periodIndex, int groupIndex, int streamIndex, int sourceIndex) {
        this.periodIndex = periodIndex;
        this.groupIndex = groupIndex;
        this.streamIndex = streamIndex;
        this.sourceIndex = sourceIndex;
    }

    public static final SerializableItem.ItemDeserializer<DASHItem> DESERIALIZER = new SerializableItem.ItemDeserializer<DASHItem>("dash", 0) {
        @Override
        public DASHItem deserialize(DataInputStream stream, int version) throws IOException {
            return new DASHItem(stream.readInt(), stream.readInt(), stream.readInt(), stream.readInt());
        }
    };

    @Override
    public void writeTo(DataOutputStream stream) throws IOException {
        stream.writeInt(0); // version
        stream.writeUTF("dash");
        stream.writeInt(periodIndex);
        stream.writeInt(groupIndex);
        stream.writeInt(streamIndex);
        stream.writeInt(sourceIndex);
    }

    @Override
    public int compareTo(@NonNull DASHItem other) {
        if (periodIndex != other.periodIndex) {
            return Integer.compare(periodIndex, other.periodIndex);
        }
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
        return o instanceof DASHItem && compareTo((DASHItem) o) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodIndex, groupIndex, streamIndex, sourceIndex);
    }
}
