/*
 * Describes a source and builds one from a URL alone. The full constructor replaces null
 * collection and config arguments with empty or default values, then copies several fields into
 * short-name duplicates that other code reads under either name. The nested Companion, reachable
 * as both Y and Companion, infers the SourceType from the URL's path ending and throws when
 * nothing matches. equals and hashCode use the same fields, so configs that compare equal also
 * hash alike.
 */
package com.bitmovin.player.api.source;

import com.bitmovin.player.api.drm.DrmConfig;
import com.bitmovin.player.api.media.LabelingConfig;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack;
import com.bitmovin.player.api.vr.VrConfig;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Describes a source: its URL and type and everything that goes with it. Short names: J url,
 * K type, R drmConfig, S labelingConfig, T vrConfig; Y is the companion (Y.a(url) = fromUrl).
 */
public class SourceConfig {
    /**
     * Y and Companion refer to one instance, so calls through either name reach the same methods.
     */
    public static final Companion Y = new Companion();
    public static final Companion Companion = Y;

    public final String url;
    public final SourceType type;
    public final String title;
    public final String description;
    public final String posterSource;
    public final boolean isPosterPersistent;
    public final List<SubtitleTrack> subtitleTracks;
    public final ThumbnailTrack thumbnailTrack;
    public final DrmConfig drmConfig;
    public final LabelingConfig labelingConfig;
    public final VrConfig vrConfig;
    public final List<String> videoCodecPriority;
    public final List<String> audioCodecPriority;
    public final SourceOptions options;
    /** Same as options. */
    public final SourceOptions sourceOptions;
    public final Map<String, String> metadata;
    /**
     * J, K, R, S, T and Q duplicate url, type, drmConfig, labelingConfig, vrConfig and
     * thumbnailTrack. S and T are read after defaulting, so each pair always holds the same
     * object.
     */
    public final String J;
    public final SourceType K;
    public final DrmConfig R;
    public final LabelingConfig S;
    public final VrConfig T;
    public final ThumbnailTrack Q;

    /**
     * Takes only URL and type; every other setting gets the same defaults as a null passed to the
     * full constructor: empty lists, a new LabelingConfig, VrConfig and SourceOptions, and title,
     * DRM, thumbnails and metadata left null.
     */
    public SourceConfig(String url, SourceType type) {
        this(url, type, null, null, null, false, null, null, null, null, null, null, null, null, null);
    }

    public SourceConfig(String url, SourceType type, String title, String description, String posterSource,
            boolean isPosterPersistent, List<SubtitleTrack> subtitleTracks, ThumbnailTrack thumbnailTrack,
            DrmConfig drmConfig, LabelingConfig labelingConfig, VrConfig vrConfig, List<String> videoCodecPriority,
            List<String> audioCodecPriority, SourceOptions options, Map<String, String> metadata) {
        this.url = url;
        this.type = type;
        this.title = title;
        this.description = description;
        this.posterSource = posterSource;
        this.isPosterPersistent = isPosterPersistent;
        // After construction subtitleTracks, the codec priorities, labelingConfig, vrConfig and
        // options are never null, while title, description, posterSource, thumbnailTrack,
        // drmConfig and metadata keep a passed null.
        this.subtitleTracks = subtitleTracks == null ? Collections.emptyList() : subtitleTracks;
        this.thumbnailTrack = thumbnailTrack;
        this.drmConfig = drmConfig;
        this.labelingConfig = labelingConfig == null ? new LabelingConfig() : labelingConfig;
        this.vrConfig = vrConfig == null ? new VrConfig() : vrConfig;
        this.videoCodecPriority = videoCodecPriority == null ? Collections.emptyList() : videoCodecPriority;
        this.audioCodecPriority = audioCodecPriority == null ? Collections.emptyList() : audioCodecPriority;
        this.options = options == null ? new SourceOptions() : options;
        // Assigned from this.options rather than the argument, so it shares the defaulted
        // instance.
        this.sourceOptions = this.options;
        this.metadata = metadata;
        this.J = url;
        this.K = type;
        this.R = drmConfig;
        this.S = this.labelingConfig;
        this.T = this.vrConfig;
        this.Q = thumbnailTrack;
    }

    public String getUrl() {
        return url;
    }

    public SourceType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPosterSource() {
        return posterSource;
    }

    public List<SubtitleTrack> getSubtitleTracks() {
        return subtitleTracks;
    }

    public ThumbnailTrack getThumbnailTrack() {
        return thumbnailTrack;
    }

    public DrmConfig getDrmConfig() {
        return drmConfig;
    }

    public LabelingConfig getLabelingConfig() {
        return labelingConfig;
    }

    public VrConfig getVrConfig() {
        return vrConfig;
    }

    public List<String> getVideoCodecPriority() {
        return videoCodecPriority;
    }

    public List<String> getAudioCodecPriority() {
        return audioCodecPriority;
    }

    public SourceOptions getOptions() {
        return options;
    }

    public SourceOptions getSourceOptions() {
        return options;
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }

    @Override
    public boolean equals(Object o) {
        // Compares exactly the fields that hashCode hashes. labelingConfig and the short-name
        // fields are in neither, so configs that differ only in those compare equal.
        if (this == o) return true;
        if (!(o instanceof SourceConfig)) return false;
        SourceConfig c = (SourceConfig) o;
        return Objects.equals(url, c.url) && type == c.type && Objects.equals(title, c.title)
                && Objects.equals(description, c.description) && Objects.equals(posterSource, c.posterSource)
                && isPosterPersistent == c.isPosterPersistent && Objects.equals(subtitleTracks, c.subtitleTracks)
                && Objects.equals(thumbnailTrack, c.thumbnailTrack) && Objects.equals(drmConfig, c.drmConfig)
                && Objects.equals(vrConfig, c.vrConfig) && Objects.equals(videoCodecPriority, c.videoCodecPriority)
                && Objects.equals(audioCodecPriority, c.audioCodecPriority) && Objects.equals(options, c.options)
                && Objects.equals(metadata, c.metadata);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, type, title, description, posterSource, isPosterPersistent, subtitleTracks,
                thumbnailTrack, drmConfig, vrConfig, videoCodecPriority, audioCodecPriority, options, metadata);
    }

    @Override
    public String toString() {
        return "SourceConfig(url=" + url + ", type=" + type + ", title=" + title + ")";
    }

    /** Builds configs from a URL alone. */
    public static final class Companion {
        private Companion() {
        }

        /** Same as fromUrl. */
        public SourceConfig a(String url) {
            return fromUrl(url);
        }

        /**
         * Builds a config whose type follows from the URL's file extension (.mpd DASH, .m3u8 HLS,
         * .ism/.isml or /manifest Smooth, common media files progressive).
         *
         * @throws IllegalArgumentException when the type cannot be told from the URL
         */
        public SourceConfig fromUrl(String url) {
            // The type is detected once here, while the URL is stored unchanged, with its query
            // and case kept.
            return new SourceConfig(url, typeOf(url));
        }

        /**
         * The checks run in order and the first match wins, so a path holding an .ism/ segment is
         * Smooth even when it ends in a progressive extension: a.ism/v.mp4 gives Smooth.
         */
        static SourceType typeOf(String url) {
            // A null URL is reported as IllegalArgumentException, the same as an unknown type, so
            // callers catch one exception for both.
            if (url == null) {
                throw new IllegalArgumentException("The source URL is null.");
            }
            // The fragment and then the query are cut off, and the rest is lowercased before
            // matching: Video.MPD?token=1#t becomes video.mpd, which gives Dash.
            String path = url;
            int cut = path.indexOf('#');
            if (cut >= 0) path = path.substring(0, cut);
            cut = path.indexOf('?');
            if (cut >= 0) path = path.substring(0, cut);
            path = path.toLowerCase(Locale.ROOT);
            if (path.endsWith(".mpd")) return SourceType.Dash;
            if (path.endsWith(".m3u8") || path.endsWith(".m3u")) return SourceType.Hls;
            // Smooth matches a path ending in .ism, .isml or /manifest, or holding .ism/ or .isml/
            // anywhere, so movie.ism/Manifest, lowercased to movie.ism/manifest, matches.
            if (path.endsWith(".ism") || path.endsWith(".isml") || path.endsWith("/manifest")
                    || path.contains(".ism/") || path.contains(".isml/")) return SourceType.Smooth;
            // Progressive is tried last, so an empty URL or one with no known ending, such as a
            // page ending in .html, falls through to the exception.
            String[] progressive = {".mp4", ".m4v", ".m4a", ".webm", ".mkv", ".mp3", ".aac", ".ogg", ".oga",
                    ".opus", ".flac", ".wav", ".ts", ".mov", ".3gp"};
            for (String ext : progressive) {
                if (path.endsWith(ext)) return SourceType.Progressive;
            }
            throw new IllegalArgumentException("The source type could not be detected from the URL: " + url);
        }
    }
}
