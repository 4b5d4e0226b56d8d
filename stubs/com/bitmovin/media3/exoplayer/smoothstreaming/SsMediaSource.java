/** Stand-in: the media engine's SsMediaSource: loads the SmoothStreaming manifest and publishes a timeline of its duration; its periods have no tracks. */
package com.bitmovin.media3.exoplayer.smoothstreaming;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.exoplayer.smoothstreaming.manifest.SsManifest;
import com.bitmovin.media3.exoplayer.smoothstreaming.manifest.SsManifestParser;
import com.bitmovin.media3.exoplayer.source.ManifestMediaSource;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.SinglePeriodTimeline;

public final class SsMediaSource extends ManifestMediaSource<SsManifest> {
    public SsMediaSource(MediaItem mediaItem, DataSource.Factory manifestDataSourceFactory) {
        super(mediaItem, manifestDataSourceFactory, new SsManifestParser());
    }

    @Override
    protected SinglePeriodTimeline timelineOf(SsManifest manifest) {
        // Takes the window from the manifest's duration alone; the media engine's source derives
        // it from the chunk start times of the stream elements.
        return new SinglePeriodTimeline(manifest.durationUs, !manifest.isLive, manifest.isLive, manifest.isLive, manifest, mediaItem);
    }

    /** Builds SsMediaSources. */
    public static final class Factory implements MediaSource.Factory {
        public final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        @Override
        public SsMediaSource createMediaSource(MediaItem mediaItem) {
            return new SsMediaSource(mediaItem, dataSourceFactory);
        }
    }
}
