/**
 * Stand-in: the media engine's DashMediaSource: loads the MPD and publishes a timeline of its duration (manifest attached)
 * with one period per manifest Period; its period lists the manifest's adaptation sets as track groups (segments are not rendered).
 * Its DRM session manager comes from the factory's provider; the source prepares it and its periods acquire sessions from it.
 */
package com.bitmovin.media3.exoplayer.dash;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManagerProvider;
import com.bitmovin.media3.exoplayer.dash.manifest.DashManifest;
import com.bitmovin.media3.exoplayer.dash.manifest.DashManifestParser;
import com.bitmovin.media3.exoplayer.source.ManifestMediaSource;
import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.SinglePeriodTimeline;
import com.bitmovin.media3.exoplayer.upstream.Allocator;
import com.bitmovin.media3.exoplayer.upstream.ParsingLoadable;

public final class DashMediaSource extends ManifestMediaSource<DashManifest> {
    public DrmSessionManager drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;

    public DashMediaSource(MediaItem mediaItem, DataSource.Factory manifestDataSourceFactory, ParsingLoadable.Parser<? extends DashManifest> manifestParser) {
        super(mediaItem, manifestDataSourceFactory, manifestParser);
    }

    @Override
    protected Timeline timelineOf(DashManifest manifest) {
        long durationUs = manifest.durationMs == DashManifest.TIME_UNSET ? DashManifest.TIME_UNSET : manifest.durationMs * 1000;
        SinglePeriodTimeline singlePeriodTimeline = new SinglePeriodTimeline(durationUs, !manifest.dynamic || durationUs > 0, manifest.dynamic,
                manifest.dynamic, manifest, mediaItem);
        // Single-period manifests get a SinglePeriodTimeline here; the library always builds its
        // own DashTimeline.
        return manifest.getPeriodCount() > 1 ? new DashTimeline(manifest, singlePeriodTimeline) : singlePeriodTimeline;
    }

    /**
     * A manifest's window (the one its single-period timeline gives) over its periods: period i (uid i) starts at its
     * Period's start, counted from the first one's.
     */
    public static final class DashTimeline extends Timeline {
        public final DashManifest manifest;
        public final SinglePeriodTimeline singlePeriodTimeline;

        public DashTimeline(DashManifest manifest, SinglePeriodTimeline singlePeriodTimeline) {
            this.manifest = manifest;
            this.singlePeriodTimeline = singlePeriodTimeline;
        }

        @Override
        public int getWindowCount() {
            return 1;
        }

        @Override
        public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
            singlePeriodTimeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
            window.Y = window.lastPeriodIndex = getPeriodCount() - 1;
            return window;
        }

        @Override
        public int getPeriodCount() {
            return manifest.getPeriodCount();
        }

        @Override
        public Period getPeriod(int periodIndex, Period period, boolean setIds) {
            long startUs = (manifest.b(periodIndex).startMs - manifest.b(0).startMs) * 1000;
            return period.set(manifest.b(periodIndex).id, setIds ? periodIndex : null, 0, manifest.e(periodIndex), startUs);
        }

        @Override
        public int getIndexOfPeriod(Object uid) {
            // Uids are plain period indexes; the library adds a first-period id that grows as live
            // refreshes drop periods, which keeps old uids distinct.
            return uid instanceof Integer && (Integer) uid >= 0 && (Integer) uid < getPeriodCount() ? (Integer) uid : C.INDEX_UNSET;
        }

        @Override
        public Object getUidOfPeriod(int periodIndex) {
            return periodIndex;
        }
    }

    @Override
    protected void prepareSourceInternal(TransferListener mediaTransferListener) {
        drmSessionManager.setPlayer(android.os.Looper.myLooper() != null ? android.os.Looper.myLooper() : android.os.Looper.getMainLooper(), playerId);
        drmSessionManager.prepare();
        super.prepareSourceInternal(mediaTransferListener);
    }

    @Override
    protected void releaseSourceInternal() {
        super.releaseSourceInternal();
        drmSessionManager.release();
    }

    /** A period of the loaded manifest with the manifest period's adaptation sets as track groups. */
    @Override
    public MediaPeriod createPeriod(MediaSource.MediaPeriodId id, Allocator allocator, long startPositionUs) {
        // Builds from the first manifest period whatever period the id names; the library picks
        // the period that the id's uid maps to.
        return manifest == null || manifest.getPeriodCount() == 0 ? super.createPeriod(id, allocator, startPositionUs)
                : new DashMediaPeriod(manifest.b(0), createEventDispatcher(id), drmSessionManager, createDrmEventDispatcher(id));
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        if (mediaPeriod instanceof DashMediaPeriod) {
            ((DashMediaPeriod) mediaPeriod).release();
        }
    }

    /** Builds DashMediaSources. */
    public static final class Factory implements MediaSource.Factory {
        public final DataSource.Factory manifestDataSourceFactory;
        public ParsingLoadable.Parser<? extends DashManifest> manifestParser = new DashManifestParser();
        /**
         * Defaults to no DRM; the library's factory defaults to a
         * DefaultDrmSessionManagerProvider, which builds a manager from the item's DRM
         * configuration.
         */
        public DrmSessionManagerProvider drmSessionManagerProvider = mediaItem -> DrmSessionManager.DRM_UNSUPPORTED;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.manifestDataSourceFactory = dataSourceFactory;
        }

        @Override
        public Factory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
            this.drmSessionManagerProvider = drmSessionManagerProvider;
            return this;
        }

        @Override
        public DashMediaSource createMediaSource(MediaItem mediaItem) {
            DashMediaSource source = new DashMediaSource(mediaItem, manifestDataSourceFactory, manifestParser);
            source.drmSessionManager = drmSessionManagerProvider.get(mediaItem);
            return source;
        }
    }
}
