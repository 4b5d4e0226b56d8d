package com.bitmovin.player.core.metadata;

import com.bitmovin.player.api.metadata.Metadata;

import java.util.Objects;

/**
 * Pairs converted metadata with its type string. Equality and hash use both fields.
 */
public final class MetadataHolder {
    public final Metadata metadata;
    public final String type;

    public MetadataHolder(Metadata metadata, String type) {
        this.metadata = metadata;
        this.type = type;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MetadataHolder)) {
            return false;
        }
        MetadataHolder metadataHolder = (MetadataHolder) other;
        if (!Objects.equals(this.metadata, metadataHolder.metadata) || !Objects.equals(this.type, metadataHolder.type)) {
            return false;
        }
        return true;
    }

    /**
     * Requires both fields non-null. Example: hashes 7 and 2 give 7 * 31 + 2 = 219.
     */
    public int hashCode() {
        return (this.metadata.hashCode() * 31) + this.type.hashCode();
    }

    public String toString() {
        return "MetadataHolder(metadata=" + this.metadata + ", type=" + this.type + ')';
    }
}
