/** Stand-in helper of the media engine stand-in: the track type of a format from its sample MIME type. */
package com.bitmovin.media3.exoplayer;

import com.bitmovin.media3.common.Format;

public final class FormatTypes {
    private FormatTypes() {
    }

    /** 2 video, 1 audio, 3 text, 5 metadata, 4 image, -1 unknown (the C.TRACK_TYPE_* values). */
    public static int trackTypeOf(Format format) {
        return trackTypeOfMime(format == null ? null : format.U);
    }

    public static int trackTypeOfMime(String mimeType) {
        if (mimeType == null) {
            return -1;
        }
        if (mimeType.startsWith("video/")) {
            return 2;
        }
        if (mimeType.startsWith("audio/")) {
            return 1;
        }
        if (mimeType.startsWith("image/")) {
            return 4;
        }
        if (mimeType.startsWith("text/") || mimeType.equals("application/x-subrip") || mimeType.equals("application/ttml+xml")
                || mimeType.equals("application/cea-608") || mimeType.equals("application/cea-708") || mimeType.equals("application/x-mp4-vtt")
                || mimeType.equals("application/vobsub") || mimeType.equals("application/pgs") || mimeType.equals("application/dvbsubs")) {
            return 3;
        }
        if (mimeType.equals("application/id3") || mimeType.equals("application/x-emsg") || mimeType.equals("application/x-scte35")
                || mimeType.equals("application/x-icy")) {
            return 5;
        }
        // Types not matched above give -1, including camera motion and text types such as tx3g,
        // which media3's MimeTypes.getTrackType maps to their own track types.
        return -1;
    }
}
