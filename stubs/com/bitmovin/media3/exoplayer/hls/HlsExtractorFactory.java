/** Stand-in: the media engine's HlsExtractorFactory: picks the extractor for a segment by its MIME type / file name. */
package com.bitmovin.media3.exoplayer.hls;

import android.net.Uri;

public interface HlsExtractorFactory {
    HlsExtractorFactory DEFAULT = (uri, mimeType) -> {
        String path = uri.getLastPathSegment() == null ? "" : uri.getLastPathSegment();
        if (path.endsWith(".aac")) {
            return "aac";
        }
        if (path.endsWith(".mp4") || path.endsWith(".m4s") || path.startsWith(".m4") || "video/mp4".equals(mimeType)) {
            return "fmp4";
        }
        if (path.endsWith(".vtt") || path.endsWith(".webvtt")) {
            return "webvtt";
        }
        return "ts";
    };

    /** The container kind of the segment (ts, fmp4, aac, webvtt). */
    String containerOf(Uri uri, String mimeType);
}
