package com.bitmovin.player.api.offline;

import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;

import java.io.File;

/**
 * A source played from downloaded content: the offline DRM key (drmId, also named drmKey), the
 * cache directory and state file, and whether playback may use the network.
 */
public final class OfflineSourceConfig extends SourceConfig {
    public final byte[] drmId;
    public final byte[] drmKey;
    public final File cacheDir;
    public final File stateFile;
    public final boolean restrictToOffline;
    /** File with the stored track states (null: none). */
    public final File trackStateFile;
    /** Whether the stored track states choose the tracks. */
    public final boolean useStoredTrackStates;

    public OfflineSourceConfig(String url, SourceType type, byte[] drmKey, File cacheDir, File stateFile,
            boolean restrictToOffline, File trackStateFile) {
        this(new SourceConfig(url, type), null, drmKey, cacheDir, stateFile, restrictToOffline, trackStateFile);
    }

    /** The downloaded form of source: its settings (DRM, subtitles, ...) with the given thumbnail track. */
    public OfflineSourceConfig(SourceConfig source, ThumbnailTrack thumbnailTrack, byte[] drmKey, File cacheDir,
            File stateFile, boolean restrictToOffline, File trackStateFile) {
        super(source.url, source.type, source.title, source.description, source.posterSource, source.isPosterPersistent,
                source.subtitleTracks, thumbnailTrack, source.drmConfig, source.labelingConfig, source.vrConfig,
                source.videoCodecPriority, source.audioCodecPriority, source.options, source.metadata);
        this.drmId = drmKey;
        this.drmKey = drmKey;
        this.cacheDir = cacheDir;
        this.stateFile = stateFile;
        this.restrictToOffline = restrictToOffline;
        this.trackStateFile = trackStateFile;
        this.useStoredTrackStates = trackStateFile != null;
    }

    public boolean getUseStoredTrackStates() {
        return useStoredTrackStates;
    }
}
