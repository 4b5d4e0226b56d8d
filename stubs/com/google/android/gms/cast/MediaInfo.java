package com.google.android.gms.cast;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Stand-in: Google Cast's MediaInfo (the media of a queue item): content id, content URL, content
 * type, stream type, metadata, custom data and tracks; Builder as in Cast.
 */
public class MediaInfo {
    public static final int STREAM_TYPE_INVALID = -1;
    public static final int STREAM_TYPE_NONE = 0;
    public static final int STREAM_TYPE_BUFFERED = 1;
    public static final int STREAM_TYPE_LIVE = 2;

    private final String contentId;
    private final String contentUrl;
    private final String contentType;
    private final int streamType;
    private final MediaMetadata metadata;
    private final JSONObject customData;
    private final List<MediaTrack> mediaTracks;

    public MediaInfo(String contentId, String contentUrl, String contentType) {
        this(contentId, contentUrl, contentType, STREAM_TYPE_BUFFERED, null, null, null);
    }

    public MediaInfo(String contentId, String contentUrl, String contentType, int streamType, MediaMetadata metadata,
                     JSONObject customData, List<MediaTrack> mediaTracks) {
        this.contentId = contentId;
        this.contentUrl = contentUrl;
        this.contentType = contentType;
        this.streamType = streamType;
        this.metadata = metadata;
        this.customData = customData;
        // A null track list becomes an empty list here, so getMediaTracks never returns null;
        // Cast's MediaInfo returns null when no tracks were set.
        this.mediaTracks = mediaTracks == null ? Collections.emptyList() : mediaTracks;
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

    public int getStreamType() {
        return streamType;
    }

    public MediaMetadata getMetadata() {
        return metadata;
    }

    public JSONObject getCustomData() {
        return customData;
    }

    public List<MediaTrack> getMediaTracks() {
        return mediaTracks;
    }

    public static class Builder {
        private final String contentId;
        private String contentUrl;
        private String contentType;
        private int streamType = STREAM_TYPE_BUFFERED;
        private MediaMetadata metadata;
        private JSONObject customData;
        private List<MediaTrack> mediaTracks;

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

        public Builder setStreamType(int streamType) {
            if (streamType < STREAM_TYPE_INVALID || streamType > STREAM_TYPE_LIVE) {
                throw new IllegalArgumentException("invalid stream type");
            }
            this.streamType = streamType;
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            this.metadata = metadata;
            return this;
        }

        public Builder setCustomData(JSONObject customData) {
            this.customData = customData;
            return this;
        }

        public Builder setTracks(List<MediaTrack> mediaTracks) {
            this.mediaTracks = mediaTracks;
            return this;
        }

        public MediaInfo build() {
            return new MediaInfo(contentId, contentUrl, contentType, streamType, metadata, customData, mediaTracks);
        }
    }
}
