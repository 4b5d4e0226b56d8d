/*
 * Maps MIME names to track types by their top-level type and a few listed names, so audio/flac
 * gives audio and application/id3 gives metadata.
 */
package com.bitmovin.media3.common;

/** Stand-in: media engine class com.bitmovin.media3.common.MimeTypes (MIME names and the track type of a MIME type; l = isImage). */
public final class MimeTypes {
    private MimeTypes() {}

    public static final String BASE_TYPE_VIDEO = "video";
    public static final String BASE_TYPE_AUDIO = "audio";
    public static final String BASE_TYPE_TEXT = "text";
    public static final String BASE_TYPE_IMAGE = "image";
    public static final String BASE_TYPE_APPLICATION = "application";

    public static final String VIDEO_MP4 = "video/mp4";
    public static final String VIDEO_H264 = "video/avc";
    public static final String VIDEO_H265 = "video/hevc";
    public static final String AUDIO_MP4 = "audio/mp4";
    public static final String AUDIO_AAC = "audio/mp4a-latm";
    public static final String AUDIO_MPEG = "audio/mpeg";
    public static final String AUDIO_FLAC = "audio/flac";
    public static final String AUDIO_AC3 = "audio/ac3";
    public static final String TEXT_VTT = "text/vtt";
    public static final String TEXT_SSA = "text/x-ssa";
    public static final String APPLICATION_MP4 = "application/mp4";
    public static final String APPLICATION_MPD = "application/dash+xml";
    public static final String APPLICATION_M3U8 = "application/x-mpegURL";
    public static final String APPLICATION_SS = "application/vnd.ms-sstr+xml";
    public static final String APPLICATION_TTML = "application/ttml+xml";
    public static final String APPLICATION_SUBRIP = "application/x-subrip";
    public static final String APPLICATION_CEA608 = "application/cea-608";
    public static final String APPLICATION_CEA708 = "application/cea-708";
    public static final String APPLICATION_MP4VTT = "application/x-mp4-vtt";
    public static final String APPLICATION_ID3 = "application/id3";
    public static final String APPLICATION_EMSG = "application/x-emsg";
    public static final String APPLICATION_MEDIA3_CUES = "application/x-media3-cues";
    public static final String IMAGE_JPEG = "image/jpeg";

    public static String getTopLevelType(String mimeType) {
        if (mimeType == null) return null;
        int i = mimeType.indexOf('/');
        return i == -1 ? null : mimeType.substring(0, i);
    }

    public static boolean isAudio(String mimeType) { return BASE_TYPE_AUDIO.equals(getTopLevelType(mimeType)); }

    public static boolean isVideo(String mimeType) { return BASE_TYPE_VIDEO.equals(getTopLevelType(mimeType)); }

    public static boolean isText(String mimeType) {
        return BASE_TYPE_TEXT.equals(getTopLevelType(mimeType)) || APPLICATION_TTML.equals(mimeType)
                || APPLICATION_SUBRIP.equals(mimeType) || APPLICATION_CEA608.equals(mimeType) || APPLICATION_CEA708.equals(mimeType)
                || APPLICATION_MP4VTT.equals(mimeType) || APPLICATION_MEDIA3_CUES.equals(mimeType);
    }

    /** isImage. */
    public static boolean l(String mimeType) { return BASE_TYPE_IMAGE.equals(getTopLevelType(mimeType)); }

    public static boolean isImage(String mimeType) { return l(mimeType); }

    /**
     * Knows fewer names than the library class, which also maps formats such as SCTE-35 and looks
     * up registered custom types; those names give unknown here.
     */
    public static int getTrackType(String mimeType) {
        if (mimeType == null || mimeType.isEmpty()) return C.TRACK_TYPE_UNKNOWN;
        if (isAudio(mimeType)) return C.TRACK_TYPE_AUDIO;
        if (isVideo(mimeType)) return C.TRACK_TYPE_VIDEO;
        if (isText(mimeType)) return C.TRACK_TYPE_TEXT;
        if (l(mimeType)) return C.TRACK_TYPE_IMAGE;
        if (APPLICATION_ID3.equals(mimeType) || APPLICATION_EMSG.equals(mimeType)) return C.TRACK_TYPE_METADATA;
        return C.TRACK_TYPE_UNKNOWN;
    }
}
