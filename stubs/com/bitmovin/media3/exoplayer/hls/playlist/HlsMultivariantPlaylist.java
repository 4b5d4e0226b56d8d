/** Stand-in: the media engine's HlsMultivariantPlaylist: the variant stream URIs (with their bandwidths). */
package com.bitmovin.media3.exoplayer.hls.playlist;

import android.net.Uri;

import java.util.List;

/**
 * Keeps only the variant URIs and bandwidths, unlike Media3's class, which also keeps variants,
 * renditions and their formats.
 */
public final class HlsMultivariantPlaylist extends HlsPlaylist {
    public final List<Uri> mediaPlaylistUrls;
    public final List<Integer> bandwidths;

    public HlsMultivariantPlaylist(String baseUri, List<String> tags, List<Uri> mediaPlaylistUrls, List<Integer> bandwidths, boolean hasIndependentSegments) {
        super(baseUri, tags, hasIndependentSegments);
        this.mediaPlaylistUrls = mediaPlaylistUrls;
        this.bandwidths = bandwidths;
    }

    /** A multivariant playlist holding one media playlist. */
    public static HlsMultivariantPlaylist createSingleVariantMultivariantPlaylist(String variantUrl) {
        return new HlsMultivariantPlaylist("", java.util.Collections.emptyList(),
                java.util.Collections.singletonList(Uri.parse(variantUrl)), java.util.Collections.singletonList(0), false);
    }
}
