package com.bitmovin.player.core.metadata;

import com.bitmovin.media3.common.Metadata;

public final class MetadataKt {
    // Returns the metadata with its presentation time unset, so that it can serve as a map key
    public static final Metadata withoutPresentationTime(Metadata metadata) {
        // This value is media3's unset-time marker. Input already unset is returned as is.
        if (metadata.presentationTimeUs == -9223372036854775807L) {
            return metadata;
        }
        return new Metadata(-9223372036854775807L, metadata.entries);
    }
}
