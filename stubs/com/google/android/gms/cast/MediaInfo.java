package com.google.android.gms.cast;

/**
 * Stand-in: Google Cast's MediaInfo (the media of a queue item), reduced to its content id, content
 * URL and content type; Builder as in Cast.
 */
public class MediaInfo {
    private final String contentId;
    private final String contentUrl;
    private final String contentType;

    public MediaInfo(String contentId, String contentUrl, String contentType) {
        this.contentId = contentId;
        this.contentUrl = contentUrl;
        this.contentType = contentType;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getContentType() {
        return contentType;
    }

    public static class Builder {
        private final String contentId;
        private String contentUrl;
        private String contentType;

        public Builder(String contentId) {
            this.contentId = contentId;
        }

        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public MediaInfo build() {
            return new MediaInfo(contentId, contentUrl, contentType);
        }
    }
}
