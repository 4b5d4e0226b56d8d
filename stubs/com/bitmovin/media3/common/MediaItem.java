/*
 * Describes what to play: an id, an optional local configuration (URI, MIME type, stream keys,
 * cache key, subtitles, tag), live offsets and metadata, made through Builder and rebuilt by
 * buildUpon. Unlike the library class, it has no DRM, ad, clipping or request-metadata settings,
 * so build, buildUpon and equals cover only the fields shown here.
 */
package com.bitmovin.media3.common;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in: media engine class com.bitmovin.media3.common.MediaItem (what to play): J / mediaId, K / localConfiguration,
 * L / liveConfiguration, M / mediaMetadata. Builder fields b uri, c mimeType, j mediaId, l live configuration builder;
 * b(List) stream keys, a() build.
 */
public final class MediaItem implements Bundleable {
    public static final String DEFAULT_MEDIA_ID = "";
    public static final MediaItem EMPTY = new Builder().build();

    public static MediaItem fromUri(String uri) { return new Builder().setUri(uri).build(); }

    public static MediaItem fromUri(Uri uri) { return new Builder().setUri(uri).build(); }

    /** Builds a MediaItem. */
    public static final class Builder {
        public Uri b;
        public String c;
        public String mediaId;
        public LiveConfiguration.Builder l = new LiveConfiguration.Builder();
        public List<StreamKey> streamKeys = Collections.emptyList();
        public String customCacheKey;
        public List<SubtitleConfiguration> subtitleConfigurations = Collections.emptyList();
        /** The tag (the project writes it as j). */
        public Object j;
        public MediaMetadata mediaMetadata;

        public Builder() {}

        public Builder setUri(String uri) { return setUri(uri == null ? null : Uri.parse(uri)); }
        public Builder setUri(Uri uri) { this.b = uri; return this; }
        public Builder setMimeType(String mimeType) { this.c = mimeType; return this; }
        public Builder setMediaId(String mediaId) { this.mediaId = mediaId; return this; }
        public Builder setTag(Object tag) { this.j = tag; return this; }
        public Builder setCustomCacheKey(String key) { this.customCacheKey = key; return this; }
        public Builder setMediaMetadata(MediaMetadata metadata) { this.mediaMetadata = metadata; return this; }

        public Builder setLiveConfiguration(LiveConfiguration liveConfiguration) {
            this.l = liveConfiguration.buildUpon();
            return this;
        }

        /** setStreamKeys. */
        public Builder b(List<StreamKey> streamKeys) {
            this.streamKeys = streamKeys == null || streamKeys.isEmpty()
                    ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(streamKeys));
            return this;
        }

        public Builder setStreamKeys(List<StreamKey> streamKeys) { return b(streamKeys); }

        public Builder setSubtitleConfigurations(List<SubtitleConfiguration> configurations) {
            this.subtitleConfigurations = Collections.unmodifiableList(new ArrayList<>(configurations));
            return this;
        }

        /** build. */
        public MediaItem a() {
            LocalConfiguration local = b == null ? null
                    : new LocalConfiguration(b, c, streamKeys, customCacheKey, subtitleConfigurations, j);
            return new MediaItem(mediaId != null ? mediaId : DEFAULT_MEDIA_ID, local, l.a(),
                    mediaMetadata != null ? mediaMetadata : MediaMetadata.EMPTY);
        }

        public MediaItem build() { return a(); }
    }

    /** Where the media is: J / uri, K / mimeType, N / streamKeys, O / customCacheKey, P / subtitleConfigurations, tag. */
    public static final class LocalConfiguration {
        public final Uri J;
        public final String K;
        public final List<StreamKey> N;
        public final String O;
        public final List<SubtitleConfiguration> P;
        public final Uri uri;
        public final String mimeType;
        public final List<StreamKey> streamKeys;
        public final String customCacheKey;
        public final List<SubtitleConfiguration> subtitleConfigurations;
        public final Object tag;

        LocalConfiguration(Uri uri, String mimeType, List<StreamKey> streamKeys, String customCacheKey,
                           List<SubtitleConfiguration> subtitleConfigurations, Object tag) {
            this.J = this.uri = uri;
            this.K = this.mimeType = mimeType;
            this.N = this.streamKeys = streamKeys;
            this.O = this.customCacheKey = customCacheKey;
            this.P = this.subtitleConfigurations = subtitleConfigurations;
            this.tag = tag;
        }

        @Override public boolean equals(Object o) {
            if (!(o instanceof LocalConfiguration)) return false;
            LocalConfiguration l = (LocalConfiguration) o;
            return Objects.equals(uri, l.uri) && Objects.equals(mimeType, l.mimeType) && streamKeys.equals(l.streamKeys)
                    && Objects.equals(customCacheKey, l.customCacheKey) && subtitleConfigurations.equals(l.subtitleConfigurations)
                    && Objects.equals(tag, l.tag);
        }

        /**
         * Unlike the library hash, this one leaves out the subtitle list that equals compares;
         * equal configurations still get equal hashes.
         */
        @Override public int hashCode() { return Objects.hash(uri, mimeType, streamKeys, customCacheKey, tag); }
    }

    /** Live playback settings: J targetOffsetMs, K minOffsetMs, L maxOffsetMs, M minPlaybackSpeed, N maxPlaybackSpeed; O = UNSET; P..T bundle keys. */
    public static final class LiveConfiguration implements Bundleable {
        /** Builder: a targetOffsetMs, b minOffsetMs, c maxOffsetMs, d minPlaybackSpeed, e maxPlaybackSpeed; a() build. */
        public static final class Builder {
            public long a = C.TIME_UNSET;
            public long b = C.TIME_UNSET;
            public long c = C.TIME_UNSET;
            public float d = C.RATE_UNSET;
            public float e = C.RATE_UNSET;

            public Builder() {}

            public Builder(LiveConfiguration configuration) {
                this.a = configuration.J;
                this.b = configuration.K;
                this.c = configuration.L;
                this.d = configuration.M;
                this.e = configuration.N;
            }

            public Builder setTargetOffsetMs(long ms) { a = ms; return this; }
            public Builder setMinOffsetMs(long ms) { b = ms; return this; }
            public Builder setMaxOffsetMs(long ms) { c = ms; return this; }
            public Builder setMinPlaybackSpeed(float speed) { d = speed; return this; }
            public Builder setMaxPlaybackSpeed(float speed) { e = speed; return this; }

            public LiveConfiguration a() { return new LiveConfiguration(this); }

            public LiveConfiguration build() { return a(); }
        }

        public static final LiveConfiguration O = new Builder().a();
        public static final LiveConfiguration UNSET = O;
        public static final String P = "0";
        public static final String Q = "1";
        public static final String R = "2";
        public static final String S = "3";
        public static final String T = "4";

        public final long J;
        public final long K;
        public final long L;
        public final float M;
        public final float N;
        public final long targetOffsetMs;
        public final long minOffsetMs;
        public final long maxOffsetMs;
        public final float minPlaybackSpeed;
        public final float maxPlaybackSpeed;

        public LiveConfiguration(Builder builder) {
            this(builder.a, builder.b, builder.c, builder.d, builder.e);
        }

        public LiveConfiguration(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed, float maxPlaybackSpeed) {
            this.J = this.targetOffsetMs = targetOffsetMs;
            this.K = this.minOffsetMs = minOffsetMs;
            this.L = this.maxOffsetMs = maxOffsetMs;
            this.M = this.minPlaybackSpeed = minPlaybackSpeed;
            this.N = this.maxPlaybackSpeed = maxPlaybackSpeed;
        }

        public Builder buildUpon() { return new Builder(this); }

        @Override public android.os.Bundle toBundle() {
            android.os.Bundle b = new android.os.Bundle();
            b.putLong(P, J);
            b.putLong(Q, K);
            b.putLong(R, L);
            b.putFloat(S, M);
            b.putFloat(T, N);
            return b;
        }

        @Override public boolean equals(Object o) {
            if (!(o instanceof LiveConfiguration)) return false;
            LiveConfiguration l = (LiveConfiguration) o;
            return J == l.J && K == l.K && L == l.L && M == l.M && N == l.N;
        }

        @Override public int hashCode() { return Objects.hash(J, K, L, M, N); }
    }

    /** A side-loaded subtitle file: uri, mimeType, language, selectionFlags, roleFlags, label, id. */
    public static final class SubtitleConfiguration {
        /** Builder(uri): b mimeType, c language, d selectionFlags, e roleFlags, f label, g id. */
        public static final class Builder {
            public Uri a;
            public String b;
            public String c;
            public int d;
            public int e;
            public String f;
            public String g;

            public Builder(Uri uri) { this.a = uri; }

            public Builder setMimeType(String mimeType) { b = mimeType; return this; }
            public Builder setLanguage(String language) { c = language; return this; }
            public Builder setSelectionFlags(int flags) { d = flags; return this; }
            public Builder setRoleFlags(int flags) { e = flags; return this; }
            public Builder setLabel(String label) { f = label; return this; }
            public Builder setId(String id) { g = id; return this; }

            public SubtitleConfiguration build() { return new SubtitleConfiguration(this); }
        }

        public final Uri uri;
        public final String mimeType;
        public final String language;
        public final int selectionFlags;
        public final int roleFlags;
        public final String label;
        public final String id;

        public SubtitleConfiguration(Builder builder) {
            this.uri = builder.a;
            this.mimeType = builder.b;
            this.language = builder.c;
            this.selectionFlags = builder.d;
            this.roleFlags = builder.e;
            this.label = builder.f;
            this.id = builder.g;
        }

        public Builder buildUpon() {
            return new Builder(uri).setMimeType(mimeType).setLanguage(language).setSelectionFlags(selectionFlags)
                    .setRoleFlags(roleFlags).setLabel(label).setId(id);
        }

        @Override public boolean equals(Object o) {
            if (!(o instanceof SubtitleConfiguration)) return false;
            SubtitleConfiguration s = (SubtitleConfiguration) o;
            return Objects.equals(uri, s.uri) && Objects.equals(mimeType, s.mimeType) && Objects.equals(language, s.language)
                    && selectionFlags == s.selectionFlags && roleFlags == s.roleFlags && Objects.equals(label, s.label)
                    && Objects.equals(id, s.id);
        }

        @Override public int hashCode() { return Objects.hash(uri, mimeType, language, selectionFlags, roleFlags, label, id); }
    }

    public final String J;
    public final LocalConfiguration K;
    public final LiveConfiguration L;
    public final MediaMetadata M;
    public final String mediaId;
    public final LocalConfiguration localConfiguration;
    public final LiveConfiguration liveConfiguration;
    public final MediaMetadata mediaMetadata;

    MediaItem(String mediaId, LocalConfiguration localConfiguration, LiveConfiguration liveConfiguration, MediaMetadata mediaMetadata) {
        this.J = this.mediaId = mediaId;
        this.K = this.localConfiguration = localConfiguration;
        this.L = this.liveConfiguration = liveConfiguration;
        this.M = this.mediaMetadata = mediaMetadata;
    }

    public Builder buildUpon() {
        Builder b = new Builder().setMediaId(mediaId).setLiveConfiguration(liveConfiguration).setMediaMetadata(mediaMetadata);
        if (localConfiguration != null) {
            b.setUri(localConfiguration.uri).setMimeType(localConfiguration.mimeType).setTag(localConfiguration.tag)
                    .setCustomCacheKey(localConfiguration.customCacheKey).setSubtitleConfigurations(localConfiguration.subtitleConfigurations)
                    .b(localConfiguration.streamKeys);
        }
        return b;
    }

    @Override public boolean equals(Object o) {
        if (!(o instanceof MediaItem)) return false;
        MediaItem m = (MediaItem) o;
        return mediaId.equals(m.mediaId) && Objects.equals(localConfiguration, m.localConfiguration)
                && liveConfiguration.equals(m.liveConfiguration) && mediaMetadata.equals(m.mediaMetadata);
    }

    @Override public int hashCode() { return Objects.hash(mediaId, localConfiguration, liveConfiguration, mediaMetadata); }
}
