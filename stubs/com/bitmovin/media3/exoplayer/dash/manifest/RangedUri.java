/** Stand-in: the media engine's RangedUri: a (possibly relative) URI with a byte range. */
package com.bitmovin.media3.exoplayer.dash.manifest;

import android.net.Uri;

public final class RangedUri {
    public final String referenceUri;
    public final long start;
    public final long length;

    public RangedUri(String referenceUri, long start, long length) {
        this.referenceUri = referenceUri == null ? "" : referenceUri;
        this.start = start;
        this.length = length;
    }

    public String resolveUriString(String baseUri) {
        return DashManifestParser.resolve(baseUri, referenceUri);
    }

    public Uri resolveUri(String baseUri) {
        return Uri.parse(resolveUriString(baseUri));
    }
}
