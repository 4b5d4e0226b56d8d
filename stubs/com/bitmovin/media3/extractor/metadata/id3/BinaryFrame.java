package com.bitmovin.media3.extractor.metadata.id3;

import java.util.Arrays;

/** Stand-in: media engine class com.bitmovin.media3.extractor.metadata.id3.BinaryFrame (an ID3 frame kept as bytes). */
public final class BinaryFrame extends Id3Frame {
    public final byte[] data;

    public BinaryFrame(String id, byte[] data) {
        super(id);
        this.data = data;
    }

    @Override public boolean equals(Object o) {
        return o instanceof BinaryFrame && id.equals(((BinaryFrame) o).id) && Arrays.equals(data, ((BinaryFrame) o).data);
    }

    @Override public int hashCode() { return id.hashCode() * 31 + Arrays.hashCode(data); }
}
