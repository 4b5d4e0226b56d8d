/** Stand-in: the media engine's DashMediaSource: loads the MPD and publishes a timeline of its duration (manifest attached); its period lists the manifest's adaptation sets as track groups (segments are not rendered). */
package com.bitmovin.media3.exoplayer.dash;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.exoplayer.dash.manifest.DashManifest;
import com.bitmovin.media3.exoplayer.dash.manifest.DashManifestParser;
import com.bitmovin.media3.exoplayer.source.ManifestMediaSource;
import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.SinglePeriodTimeline;
import com.bitmovin.media3.exoplayer.upstream.Allocator;
import com.bitmovin.media3.exoplayer.upstream.ParsingLoadable;

public final class DashMediaSource extends ManifestMediaSource<DashManifest> {
    public DashMediaSource(MediaItem mediaItem, DataSource.Factory manifestDataSourceFactory, ParsingLoadable.Parser<? extends DashManifest> manifestParser) {
        super(mediaItem, manifestDataSourceFactory, manifestParser);
    }

    @Override
    protected SinglePeriodTimeline timelineOf(DashManifest manifest) {
        long durationUs = manifest.durationMs == DashManifest.TIME_UNSET ? DashManifest.TIME_UNSET : manifest.durationMs * 1000;
        return new SinglePeriodTimeline(durationUs, !manifest.dynamic || durationUs > 0, manifest.dynamic, manifest.dynamic, manifest, mediaItem);
    }

    /** A period of the loaded manifest with the manifest period's adaptation sets as track groups. */
    @Override
    public MediaPeriod createPeriod(MediaSource.MediaPeriodId id, Allocator allocator, long startPositionUs) {
        return manifest == null || manifest.getPeriodCount() == 0 ? super.createPeriod(id, allocator, startPositionUs)
                : new DashMediaPeriod(manifest.b(0), createEventDispatcher(id));
    }

    /** Builds DashMediaSources. */
    public static final class Factory implements MediaSource.Factory {
        public final DataSource.Factory manifestDataSourceFactory;
        public ParsingLoadable.Parser<? extends DashManifest> manifestParser = new DashManifestParser();

        public Factory(DataSource.Factory dataSourceFactory) {
            this.manifestDataSourceFactory = dataSourceFactory;
        }

        @Override
        public DashMediaSource createMediaSource(MediaItem mediaItem) {
            return new DashMediaSource(mediaItem, manifestDataSourceFactory, manifestParser);
        }
    }
}
