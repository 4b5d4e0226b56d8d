/*
 * Receives decoded media3 metadata, its time and an optional reported timecode.
 */
package com.bitmovin.player.core.metadata2;

import com.bitmovin.media3.common.Metadata;

/**
 * Listens to decoded metadata.
 */
public interface MetadataListener {
    void onMetadata(Metadata metadata, double time, Integer reportedTimecode);
}
