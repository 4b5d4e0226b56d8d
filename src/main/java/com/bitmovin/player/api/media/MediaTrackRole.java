/*
 * Describes one role of a media track as an immutable triple of scheme id URI, value and id.
 * Equality, hashing and toString are all based on those three values.
 */
package com.bitmovin.player.api.media;

import java.util.Objects;

/** A role of a media track as a scheme id URI with a value, e.g. the DASH role scheme with "main". */
public final class MediaTrackRole {
    public final String schemeIdUri;
    public final String value;
    public final String id;

    public MediaTrackRole(String schemeIdUri, String value, String id) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.id = id;
    }

    public String getSchemeIdUri() {
        return schemeIdUri;
    }

    public String getValue() {
        return value;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MediaTrackRole)) return false;
        MediaTrackRole r = (MediaTrackRole) o;
        // Each of the three fields is compared with Objects.equals, which tolerates nulls, so two
        // roles that differ only in id are not equal.
        return Objects.equals(schemeIdUri, r.schemeIdUri) && Objects.equals(value, r.value) && Objects.equals(id, r.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(schemeIdUri, value, id);
    }

    @Override
    public String toString() {
        // A null field is printed as the text null.
        return "MediaTrackRole(schemeIdUri=" + schemeIdUri + ", value=" + value + ", id=" + id + ")";
    }
}
