package com.google.android.gms.cast;

import java.util.List;

import org.json.JSONObject;

/**
 * Stand-in: Google Cast's MediaTrack (a track of a media item): field J = id, K = type (1 text,
 * 2 audio, 3 video); Builder as in Cast.
 */
public class MediaTrack {
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int SUBTYPE_NONE = 0;
    public static final int SUBTYPE_SUBTITLES = 1;
    public static final int SUBTYPE_CAPTIONS = 2;
    public static final int SUBTYPE_DESCRIPTIONS = 3;
    public static final int SUBTYPE_CHAPTERS = 4;
    public static final int SUBTYPE_METADATA = 5;

    public final long J;
    public final int K;
    public final String contentId;
    public final String contentType;
    public final String name;
    public final String language;
    public final int subtype;
    public final List<String> roles;
    public final JSONObject customData;

    public MediaTrack(long id, int type, String contentId, String contentType, String name, String language,
                      int subtype, List<String> roles, JSONObject customData) {
        this.J = id;
        this.K = type;
        this.contentId = contentId;
        this.contentType = contentType;
        this.name = name;
        this.language = language;
        this.subtype = subtype;
        this.roles = roles;
        this.customData = customData;
    }

    public long getId() {
        return J;
    }

    public int getType() {
        return K;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getName() {
        return name;
    }

    public String getLanguage() {
        return language;
    }

    public int getSubtype() {
        return subtype;
    }

    public List<String> getRoles() {
        return roles;
    }

    public JSONObject getCustomData() {
        return customData;
    }

    public static class Builder {
        private final long id;
        private final int type;
        private String contentId;
        private String contentType;
        private String name;
        private String language;
        private int subtype;
        private List<String> roles;
        private JSONObject customData;

        /**
         * Accepts any type; Cast's Builder throws IllegalArgumentException for a type other than
         * text, audio or video.
         */
        public Builder(long id, int type) {
            this.id = id;
            this.type = type;
        }

        public Builder setContentId(String contentId) {
            this.contentId = contentId;
            return this;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        /**
         * Accepts any subtype on any track; Cast's Builder throws IllegalArgumentException for a
         * non-zero subtype on a track that is not text.
         */
        public Builder setSubtype(int subtype) {
            this.subtype = subtype;
            return this;
        }

        public Builder setRoles(List<String> roles) {
            this.roles = roles;
            return this;
        }

        public Builder setCustomData(JSONObject customData) {
            this.customData = customData;
            return this;
        }

        public MediaTrack build() {
            return new MediaTrack(id, type, contentId, contentType, name, language, subtype, roles, customData);
        }
    }
}
