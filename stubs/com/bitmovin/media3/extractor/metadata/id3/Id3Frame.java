package com.bitmovin.media3.extractor.metadata.id3;

import com.bitmovin.media3.common.Metadata;

/** Stand-in: media engine class com.bitmovin.media3.extractor.metadata.id3.Id3Frame (one ID3 frame, by its id). */
public abstract class Id3Frame implements Metadata.Entry {
    public final String id;

    protected Id3Frame(String id) { this.id = id; }

    @Override public String toString() { return id; }
}
