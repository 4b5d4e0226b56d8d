/*
 * Immutable pair of an ad tag URL and its type, with value equality, hashing and a readable string
 * form.
 */
package com.bitmovin.player.api.advertising;

import java.util.Objects;

/** An ad tag: its URL and type. */
public final class AdTag {
    public final String url;
    public final AdTagType type;

    public AdTag(String url, AdTagType type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public AdTagType getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        // URLs compare with Objects.equals, so two null URLs match; types compare by reference,
        // which is enough for enum constants.
        return o instanceof AdTag && Objects.equals(((AdTag) o).url, url) && ((AdTag) o).type == type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, type);
    }

    @Override
    public String toString() {
        return "AdTag(url=" + url + ", type=" + type + ")";
    }
}
