/*
 * Holds MIME type constants for manifests and, in nested enums, for audio, text and video. Each
 * constant returns its MIME string from toString, so concatenating a constant yields a value such
 * as application/dash+xml instead of its name.
 */
package com.bitmovin.player.core.mime;

public enum ManifestMimeType {
    Json("application/json"),
    Dash("application/dash+xml"),
    Hls("application/x-mpegURL"),
    SmoothStreaming("application/vnd.ms-sstr+xml");

    public final String mimeType;

    public enum AudioMimeType {
        Mp4("audio/mp4"),
        Mpeg("audio/mpeg");

        public final String mimeType;

        AudioMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        @Override // java.lang.Enum
        public final String toString() {
            return this.mimeType;
        }
    }

    public enum TextMimeType {
        /**
         * TextMimeType has a single constant and sets its string in a field initializer instead of
         * a constructor.
         */
        WebVtt;

        public final String mimeType = "text/vtt";

        @Override // java.lang.Enum
        public final String toString() {
            return this.mimeType;
        }
    }

    public enum VideoMimeType {
        Mp4("video/mp4"),
        WebM("video/webm"),
        H263("video/3gpp");

        public final String mimeType;

        VideoMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        @Override // java.lang.Enum
        public final String toString() {
            return this.mimeType;
        }
    }

    ManifestMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * name() and valueOf still use the constant names, such as Dash, and not the MIME string.
     */
    @Override // java.lang.Enum
    public final String toString() {
        return this.mimeType;
    }
}
