/*
 * Immutable value describing one image stream: its URI, bandwidth, codec list, resolution, and
 * optional name and language. Equality and hashing cover all six fields, so two instances holding
 * the same values compare equal and behave as one key in hash-based maps and sets.
 */
package com.bitmovin.player.core.thumbnail;

import com.bitmovin.player.core.mime.Resolution;

import java.util.List;
import java.util.Objects;

public final class ImageStreamInfo {

    public final String uri;
    public final int bandwidth;

    public final List<String> codecs;

    public final Resolution resolution;

    public final String name;

    public final String language;

    public ImageStreamInfo(String uri, int bandwidth, List<String> codecs, Resolution resolution, String name, String language) {
        this.uri = uri;
        this.bandwidth = bandwidth;
        this.codecs = codecs;
        this.resolution = resolution;
        this.name = name;
        this.language = language;
    }

    @Override
    public final String toString() {
        return "ImageStreamInfo(uri=" + this.uri + ", bandwidth=" + this.bandwidth + ", codecs=" + this.codecs + ", resolution=" + this.resolution + ", name=" + this.name + ", language=" + this.language + ')';
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual multiplier of 31, in field order. uri, codecs and
        // resolution are dereferenced directly, so they must be non-null for hashing, while a null
        // name or language contributes 0.
        int hashCode = ((((((this.uri.hashCode() * 31) + this.bandwidth) * 31) + this.codecs.hashCode()) * 31) + this.resolution.hashCode()) * 31;
        String str2 = this.name;
        String str3 = this.language;
        return ((hashCode + (str2 != null ? str2.hashCode() : 0)) * 31) + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageStreamInfo)) {
            return false;
        }
        ImageStreamInfo imageStreamInfo = (ImageStreamInfo) obj;
        String str = this.uri;
        String str2 = imageStreamInfo.uri;
        // Compares the URI null-safely, unlike hashCode; the remaining fields use Objects.equals,
        // which also treats two nulls as equal.
        if (str == null) {
            if (str2 != null) {
                return false;
            }
        } else if (!str.equals(str2)) {
            return false;
        }
        return this.bandwidth == imageStreamInfo.bandwidth && Objects.equals(this.codecs, imageStreamInfo.codecs) && Objects.equals(this.resolution, imageStreamInfo.resolution) && Objects.equals(this.name, imageStreamInfo.name) && Objects.equals(this.language, imageStreamInfo.language);
    }
}
