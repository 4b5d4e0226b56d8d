/**
 * Stand-in: the media engine's DownloadHelper: prepares a media source to learn its tracks, then builds the
 * download request. Letters: c track selector, h callback, i media preparer, n default parameters,
 * d(...) forMediaItem, e(callback) prepare.
 */
package com.bitmovin.media3.exoplayer.offline;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.exoplayer.RendererCapabilities;
import com.bitmovin.media3.exoplayer.RenderersFactory;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.media3.exoplayer.source.TrackGroupArray;
import com.bitmovin.media3.exoplayer.trackselection.DefaultTrackSelector;
import com.bitmovin.media3.exoplayer.trackselection.MappingTrackSelector;
import com.bitmovin.media3.exoplayer.upstream.DefaultAllocator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DownloadHelper {
    /** DEFAULT_TRACK_SELECTOR_PARAMETERS. */
    public static final DefaultTrackSelector.Parameters n = DefaultTrackSelector.Parameters.DEFAULT;

    public final MediaItem mediaItem;
    public final MediaSource mediaSource;
    public final RendererCapabilities[] rendererCapabilities;
    /** trackSelector. */
    public final DefaultTrackSelector c;
    public final Handler callbackHandler;
    /** callback. */
    public Callback h;
    /** mediaPreparer. */
    public MediaPreparer i;
    public boolean isPreparedWithMedia;
    /** Track selections per period: stream keys (period, group, track) of the selected tracks. */
    private final java.util.Map<Integer, List<StreamKey>> selections = new java.util.HashMap<>();

    public DownloadHelper(MediaItem mediaItem, MediaSource mediaSource, DefaultTrackSelector.Parameters trackSelectorParameters,
                          RendererCapabilities[] rendererCapabilities) {
        this.mediaItem = mediaItem;
        this.mediaSource = mediaSource;
        this.rendererCapabilities = rendererCapabilities == null ? new RendererCapabilities[0] : rendererCapabilities;
        this.c = new DefaultTrackSelector(null, trackSelectorParameters, null);
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        this.callbackHandler = new Handler(looper);
    }

    /** forMediaItem(mediaItem, parameters, renderersFactory, dataSourceFactory): a DASH item's source, none for progressive items. */
    public static DownloadHelper d(MediaItem mediaItem, DefaultTrackSelector.Parameters trackSelectorParameters, RenderersFactory renderersFactory,
                                   DataSource.Factory dataSourceFactory) {
        RendererCapabilities[] capabilities = new RendererCapabilities[0];
        if (renderersFactory != null) {
            com.bitmovin.media3.exoplayer.Renderer[] renderers = renderersFactory.createRenderers();
            capabilities = new RendererCapabilities[renderers.length];
            for (int k = 0; k < renderers.length; k++) {
                capabilities[k] = renderers[k].q();
            }
        }
        // a DASH item gets its manifest source, prepared to learn the tracks; progressive items none
        MediaItem.LocalConfiguration localConfiguration = mediaItem.localConfiguration;
        MediaSource mediaSource = null;
        if (dataSourceFactory != null && localConfiguration != null && "application/dash+xml".equals(localConfiguration.mimeType)) {
            mediaSource = new com.bitmovin.media3.exoplayer.dash.DashMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
        }
        return new DownloadHelper(mediaItem, mediaSource, trackSelectorParameters, capabilities);
    }

    /** forMediaItem (real name of d). */
    public static DownloadHelper forMediaItem(MediaItem mediaItem, DefaultTrackSelector.Parameters trackSelectorParameters, RenderersFactory renderersFactory,
                                              DataSource.Factory dataSourceFactory) {
        return d(mediaItem, trackSelectorParameters, renderersFactory, dataSourceFactory);
    }

    /** prepare (real name of e). */
    public void prepare(Callback callback) {
        e(callback);
    }

    /** The track groups of a prepared period (empty without media). */
    public TrackGroupArray getTrackGroups(int periodIndex) {
        if (i == null || periodIndex >= i.periods.size()) {
            return TrackGroupArray.EMPTY;
        }
        return i.periods.get(periodIndex).getTrackGroups();
    }

    /** The groups of a period mapped to the renderers by track type, with each renderer's support for each track. */
    public MappingTrackSelector.MappedTrackInfo getMappedTrackInfo(int periodIndex) {
        TrackGroupArray groups = getTrackGroups(periodIndex);
        int rendererCount = rendererCapabilities.length;
        int[] types = new int[rendererCount];
        TrackGroupArray[] perRenderer = new TrackGroupArray[rendererCount];
        int[][][] supports = new int[rendererCount][][];
        for (int r = 0; r < rendererCount; r++) {
            types[r] = rendererCapabilities[r].getTrackType();
            List<TrackGroup> mine = new ArrayList<>();
            for (int g = 0; g < groups.length; g++) {
                TrackGroup group = groups.get(g);
                if (group.length > 0 && com.bitmovin.media3.exoplayer.FormatTypes.trackTypeOf(group.getFormat(0)) == types[r]) {
                    mine.add(group);
                }
            }
            perRenderer[r] = new TrackGroupArray(mine.toArray(new TrackGroup[0]));
            supports[r] = new int[mine.size()][];
            for (int g = 0; g < mine.size(); g++) {
                TrackGroup group = mine.get(g);
                supports[r][g] = new int[group.length];
                for (int t = 0; t < group.length; t++) {
                    supports[r][g][t] = rendererCapabilities[r].a(group.getFormat(t));
                }
            }
        }
        return new MappingTrackSelector.MappedTrackInfo(types, perRenderer, supports);
    }

    /** prepare(callback): prepares the source (if any) and calls back on this thread. */
    public void e(Callback callback) {
        if (h != null) {
            throw new IllegalStateException("already prepared");
        }
        this.h = callback;
        if (mediaSource != null) {
            i = new MediaPreparer(mediaSource, this);
        } else {
            callbackHandler.post(() -> callback.onPrepared(this));
        }
    }

    public int getPeriodCount() {
        return mediaSource == null ? 0 : i == null || i.timeline == null ? 0 : i.timeline.getPeriodCount();
    }

    /** Drops the track selections of a period. */
    public void clearTrackSelections(int periodIndex) {
        selections.remove(periodIndex);
    }

    /**
     * Selects tracks of one renderer in a period: each override names a group among the renderer's
     * groups and tracks in it; they are kept as stream keys of the period's groups.
     */
    public void addTrackSelectionForSingleRenderer(int periodIndex, int rendererIndex, DefaultTrackSelector.Parameters parameters,
                                                   List<DefaultTrackSelector.SelectionOverride> overrides) {
        TrackGroupArray rendererGroups = getMappedTrackInfo(periodIndex).getTrackGroups(rendererIndex);
        TrackGroupArray periodGroups = getTrackGroups(periodIndex);
        List<StreamKey> keys = selections.computeIfAbsent(periodIndex, p -> new ArrayList<>());
        for (DefaultTrackSelector.SelectionOverride override : overrides) {
            int groupIndex = periodGroups.indexOf(rendererGroups.get(override.groupIndex));
            for (int track : override.tracks) {
                keys.add(new StreamKey(periodIndex, groupIndex, track));
            }
        }
    }

    /** The request under the item's URI as id. */
    public DownloadRequest getDownloadRequest(byte[] data) {
        return getDownloadRequest(mediaItem.localConfiguration.uri.toString(), data);
    }

    /**
     * The request for the item: its URI, MIME type and custom cache key under the given id, with the
     * stream keys of the selected tracks (the item's own stream keys when none were selected).
     */
    public DownloadRequest getDownloadRequest(String id, byte[] data) {
        MediaItem.LocalConfiguration localConfiguration = mediaItem.localConfiguration;
        DownloadRequest.Builder builder = new DownloadRequest.Builder(id, localConfiguration.uri);
        builder.c = localConfiguration.mimeType;
        builder.d = new ArrayList<>(localConfiguration.streamKeys);
        if (!selections.isEmpty()) {
            builder.d = new ArrayList<>();
            new java.util.TreeMap<>(selections).values().forEach(builder.d::addAll);
        }
        builder.f = localConfiguration.customCacheKey;
        builder.g = data;
        return builder.a();
    }

    public void release() {
        if (i != null) {
            i.release();
        }
        c.f();
    }

    void onMediaPrepared() {
        isPreparedWithMedia = true;
        Callback callback = h;
        if (callback != null) {
            callbackHandler.post(() -> callback.onPrepared(this));
        }
    }

    void onMediaPreparationFailed(IOException error) {
        Callback callback = h;
        if (callback != null) {
            callbackHandler.post(() -> callback.onPrepareError(this, error));
        }
    }

    /** Told when preparation ends (a = onPrepared, e = onPrepareError). */
    public interface Callback {
        default void onPrepared(DownloadHelper helper) {
            a(helper);
        }

        default void a(DownloadHelper helper) {
        }

        default void onPrepareError(DownloadHelper helper, IOException e) {
            e(helper, e);
        }

        default void e(DownloadHelper helper, IOException e) {
        }
    }

    /**
     * Prepares the source and its periods on its own thread (P = its handler, S = released); until they are
     * prepared it looks for a source or period preparation error every 100 ms and reports the first one.
     */
    public static final class MediaPreparer implements MediaSource.MediaSourceCaller, MediaPeriod.Callback {
        public final MediaSource mediaSource;
        public final DownloadHelper downloadHelper;
        public final HandlerThread thread;
        public final Handler P;
        public boolean S;
        public Timeline timeline;
        public final List<MediaPeriod> pendingPeriods = new ArrayList<>();
        public final List<MediaPeriod> periods = new ArrayList<>();

        public MediaPreparer(MediaSource mediaSource, DownloadHelper downloadHelper) {
            this.mediaSource = mediaSource;
            this.downloadHelper = downloadHelper;
            this.thread = new HandlerThread("ExoPlayer:DownloadHelper");
            this.thread.start();
            this.P = new Handler(thread.getLooper(), message -> {
                if (message.what == 3) {
                    releaseOnThread();
                    return true;
                }
                return false;
            });
            P.post(() -> mediaSource.prepareSource(this, null, PlayerId.UNSET));
            P.post(this::checkForFailure);
        }

        private void checkForFailure() {
            if (S || (timeline != null && pendingPeriods.isEmpty())) {
                return;
            }
            try {
                if (timeline == null) {
                    mediaSource.maybeThrowSourceInfoRefreshError();
                } else {
                    for (MediaPeriod period : pendingPeriods) {
                        period.maybeThrowPrepareError();
                    }
                }
            } catch (IOException e) {
                downloadHelper.onMediaPreparationFailed(e);
                return;
            }
            P.postDelayed(this::checkForFailure, 100);
        }

        @Override
        public void v(MediaSource source, Timeline timeline) {
            if (this.timeline != null) {
                return;
            }
            this.timeline = timeline;
            DefaultAllocator allocator = new DefaultAllocator();
            for (int k = 0; k < timeline.getPeriodCount(); k++) {
                MediaPeriod period = mediaSource.createPeriod(new MediaSource.MediaPeriodId(timeline.getUidOfPeriod(k)), allocator, 0);
                pendingPeriods.add(period);
                periods.add(period);
                period.prepare(this, 0);
            }
            if (periods.isEmpty()) {
                downloadHelper.onMediaPrepared();
            }
        }

        @Override
        public void onPrepared(MediaPeriod mediaPeriod) {
            pendingPeriods.remove(mediaPeriod);
            if (pendingPeriods.isEmpty()) {
                downloadHelper.onMediaPrepared();
            }
        }

        @Override
        public void onContinueLoadingRequested(MediaPeriod source) {
            if (pendingPeriods.contains(source)) {
                source.continueLoading(0);
            }
        }

        public void release() {
            if (!S) {
                S = true;
                P.sendEmptyMessage(3);
            }
        }

        private void releaseOnThread() {
            S = true;
            for (MediaPeriod period : periods) {
                mediaSource.releasePeriod(period);
            }
            mediaSource.C(this);
            thread.quit();
        }
    }
}
