package com.bitmovin.player.core.item;

import androidx.annotation.NonNull;

import com.bitmovin.player.core.n1.e_2;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Objects;

/**
 * A stored track given by its three stream key indices (the HLS and Smooth kinds): written as
 * version 0, the kind's type name and the indices; ordered and compared by the indices.
 */
public abstract class StreamIndexItem<T extends StreamIndexItem<T>> implements e_2<T> {
    public final int groupIndex;
    public final int streamIndex;
    public final int sourceIndex;
    private final String type;

    StreamIndexItem(String type, int groupIndex, int streamIndex, int sourceIndex) {
        this.type = type;
        this.groupIndex = groupIndex;
        this.streamIndex = streamIndex;
        this.sourceIndex = sourceIndex;
    }

    @Override
    public void writeTo(DataOutputStream stream) throws IOException {
        stream.writeInt(0); // version
        stream.writeUTF(type);
        stream.writeInt(groupIndex);
        stream.writeInt(streamIndex);
        stream.writeInt(sourceIndex);
    }

    @Override
    public int compareTo(@NonNull T other) {
        if (groupIndex != other.groupIndex) {
            return Integer.compare(groupIndex, other.groupIndex);
        }
        if (streamIndex != other.streamIndex) {
            return Integer.compare(streamIndex, other.streamIndex);
        }
        return Integer.compare(sourceIndex, other.sourceIndex);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && compareTo((T) o) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(groupIndex, streamIndex, sourceIndex);
    }
}
