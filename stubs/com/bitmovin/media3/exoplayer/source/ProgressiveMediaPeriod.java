/**
 * Stand-in: the media engine's ProgressiveMediaPeriod: loads its URI through the data source on a Loader
 * (ExtractingLoadable) into its extractor, reports load events, and is prepared once the extractor gives its seek map
 * or the first load has run; a seek reads on from the byte the seek map gives. Letter fields as some project files
 * touch them: P listener, Z callback, a0 icy headers, h0 seek map, i0 durationUs, j0 isLive,
 * k0 dataType, e0 prepared, o0 released, u0 released flag for callbacks; z() = maybeFinishPrepare.
 */
package com.bitmovin.media3.exoplayer.source;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.exoplayer.SeekParameters;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;
import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;
import com.bitmovin.media3.exoplayer.upstream.Allocator;
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import com.bitmovin.media3.exoplayer.upstream.Loader;
import com.bitmovin.media3.extractor.DummyTrackOutput;
import com.bitmovin.media3.extractor.Extractor;
import com.bitmovin.media3.extractor.ExtractorOutput;
import com.bitmovin.media3.extractor.PositionHolder;
import com.bitmovin.media3.extractor.SeekMap;
import com.bitmovin.media3.extractor.TrackOutput;

import java.io.IOException;

/**
 * Unlike the library period, this stub keeps no samples: each track gets a DummyTrackOutput, so no
 * track groups or sample streams exist, and the period counts as prepared once a seek map arrives
 * or the first load ends, without waiting for track formats. The DRM manager, allocator, cache key
 * and check interval are stored but never used.
 */
public class ProgressiveMediaPeriod implements MediaPeriod, Loader.Callback<ProgressiveMediaPeriod.ExtractingLoadable>, ExtractorOutput {
    public static final long TIME_UNSET = -9223372036854775807L;

    public final Uri uri;
    public final DataSource dataSource;
    public final ProgressiveMediaExtractor progressiveMediaExtractor;
    public final DrmSessionManager drmSessionManager;
    public final DrmSessionEventListener.EventDispatcher drmEventDispatcher;
    public final LoadErrorHandlingPolicy loadErrorHandlingPolicy;
    public final MediaSourceEventListener.EventDispatcher mediaSourceEventDispatcher;
    /** listener. */
    public final Listener P;
    public final Allocator allocator;
    public final String customCacheKey;
    public final long continueLoadingCheckIntervalBytes;
    public final Loader loader = new Loader("ProgressiveMediaPeriod");
    /** callback. */
    public MediaPeriod.Callback Z;
    /** icyHeaders. */
    public Object a0;
    /** seekMap. */
    public Object h0;
    /** durationUs. */
    public long i0 = TIME_UNSET;
    /** isLive. */
    public boolean j0;
    /** dataType. */
    public int k0 = 1;
    /** prepared. */
    public boolean e0;
    /** released. */
    public boolean o0;
    /** released (as the callbacks read it). */
    public boolean u0;
    public boolean loadingFinished;
    public long bytesLoaded;
    public long pendingResetPositionUs = TIME_UNSET;
    public long lastSeekPositionUs;
    public IOException loadError;
    public Handler handler;

    public ProgressiveMediaPeriod(Uri uri, DataSource dataSource, ProgressiveMediaExtractor progressiveMediaExtractor, DrmSessionManager drmSessionManager,
                                  DrmSessionEventListener.EventDispatcher drmEventDispatcher, LoadErrorHandlingPolicy loadErrorHandlingPolicy,
                                  MediaSourceEventListener.EventDispatcher mediaSourceEventDispatcher, Listener listener, Allocator allocator,
                                  String customCacheKey, int continueLoadingCheckIntervalBytes) {
        this.uri = uri;
        this.dataSource = dataSource;
        this.progressiveMediaExtractor = progressiveMediaExtractor;
        this.drmSessionManager = drmSessionManager;
        this.drmEventDispatcher = drmEventDispatcher;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.mediaSourceEventDispatcher = mediaSourceEventDispatcher;
        this.P = listener;
        this.allocator = allocator;
        this.customCacheKey = customCacheKey;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
    }

    @Override
    public void prepare(MediaPeriod.Callback callback, long positionUs) {
        this.Z = callback;
        Looper looper = Looper.myLooper();
        this.handler = looper != null ? new Handler(looper) : null;
        startLoading();
    }

    private void startLoading() {
        if (loader.isLoading() || loadingFinished || o0) {
            return;
        }
        startLoading(new ExtractingLoadable(uri, dataSource, progressiveMediaExtractor, this));
    }

    private void startLoading(ExtractingLoadable loadable) {
        long start = loader.startLoading(loadable, this, loadErrorHandlingPolicy == null ? 3 : loadErrorHandlingPolicy.getMinimumLoadableRetryCount(k0));
        mediaSourceEventDispatcher.loadStarted(new LoadEventInfo(loadable.loadTaskId, uri, null, start, 0, 0), new MediaLoadData(k0));
    }

    /** maybeFinishPrepare: prepared once the source could be read. */
    public void z() {
        if (o0 || e0) {
            return;
        }
        e0 = true;
        if (P != null) {
            P.F(i0, h0 != null && ((SeekMap) h0).isSeekable(), j0);
        }
        if (Z != null) {
            Z.onPrepared(this);
        }
    }

    @Override
    public TrackOutput track(int id, int type) {
        return new DummyTrackOutput();
    }

    @Override
    public void endTracks() {
    }

    /** The extractor's seek map (given on the loading thread): its duration and seekability become the source's. */
    @Override
    public void seekMap(SeekMap seekMap) {
        Runnable setSeekMap = () -> {
            if (o0) {
                return;
            }
            h0 = seekMap;
            i0 = seekMap.getDurationUs();
            if (!e0) {
                z();
            } else if (P != null) {
                P.F(i0, seekMap.isSeekable(), j0);
            }
        };
        if (handler != null) {
            handler.post(setSeekMap);
        } else {
            setSeekMap.run();
        }
    }

    @Override
    public void onLoadCompleted(ExtractingLoadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        if (loadable.pendingExtractorSeek && !o0) {
            // A seek came as the load ended: read on from its position.
            startLoading(loadable);
            return;
        }
        bytesLoaded = loadable.bytesLoaded;
        loadingFinished = true;
        mediaSourceEventDispatcher.loadCompleted(new LoadEventInfo(loadable.loadTaskId, uri, null, elapsedRealtimeMs, loadDurationMs, bytesLoaded),
                new MediaLoadData(k0));
        // A load that ends without a seek map still marks the period prepared here, while in the
        // library maybeThrowPrepareError reports that loading finished before preparation.
        z();
        if (Z != null && !u0) {
            Z.onContinueLoadingRequested(this);
        }
    }

    @Override
    public void onLoadCanceled(ExtractingLoadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        mediaSourceEventDispatcher.loadCanceled(new LoadEventInfo(loadable.loadTaskId, uri, null, elapsedRealtimeMs, loadDurationMs, loadable.bytesLoaded),
                new MediaLoadData(k0));
    }

    @Override
    public Loader.LoadErrorAction onLoadError(ExtractingLoadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        long retryDelayMs = loadErrorHandlingPolicy == null ? -9223372036854775807L
                : loadErrorHandlingPolicy.getRetryDelayMsFor(new LoadErrorHandlingPolicy.LoadErrorInfo(k0, error, errorCount));
        Loader.LoadErrorAction action = retryDelayMs == -9223372036854775807L ? Loader.DONT_RETRY_FATAL : Loader.createRetryAction(false, retryDelayMs);
        boolean wasCanceled = !action.isRetry();
        if (wasCanceled) {
            loadError = error;
        }
        mediaSourceEventDispatcher.loadError(new LoadEventInfo(loadable.loadTaskId, uri, null, elapsedRealtimeMs, loadDurationMs, loadable.bytesLoaded),
                new MediaLoadData(k0), error, wasCanceled);
        return action;
    }

    @Override
    public void maybeThrowPrepareError() throws IOException {
        if (loadError != null && !e0) {
            throw loadError;
        }
        loader.maybeThrowError();
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return TrackGroupArray.EMPTY;
    }

    @Override
    public long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        for (int i = 0; i < selections.length; i++) {
            if (selections[i] == null || !mayRetainStreamFlags[i]) {
                streams[i] = null;
            }
        }
        return positionUs;
    }

    @Override
    public void discardBuffer(long positionUs, boolean toKeyframe) {
    }

    @Override
    public long c() {
        return TIME_UNSET;
    }

    @Override
    public long seekToUs(long positionUs) {
        lastSeekPositionUs = positionUs;
        SeekMap seekMap = (SeekMap) h0;
        if (seekMap == null || !seekMap.isSeekable() || o0) {
            return positionUs;
        }
        long position = seekMap.getSeekPoints(positionUs).first.position;
        // A running load is redirected in place; the library instead cancels it and starts a new
        // load from the seek point.
        if (loader.isLoading()) {
            ((ExtractingLoadable) loader.currentLoadable).setLoadPosition(position, positionUs);
        } else {
            loadingFinished = false;
            ExtractingLoadable loadable = new ExtractingLoadable(uri, dataSource, progressiveMediaExtractor, this);
            loadable.setLoadPosition(position, positionUs);
            startLoading(loadable);
        }
        return positionUs;
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        // The seek parameters are ignored and the position comes back unchanged; the library moves
        // it to the seek map's sync points as the parameters allow.
        return positionUs;
    }

    @Override
    public long m() {
        return lastSeekPositionUs;
    }

    @Override
    public long h() {
        if (loadingFinished) {
            return Long.MIN_VALUE;
        }
        // With no queued samples, the buffered position is the last seek position, not the largest
        // buffered sample time as in the library.
        return lastSeekPositionUs;
    }

    @Override
    public long j() {
        return loadingFinished ? Long.MIN_VALUE : h();
    }

    @Override
    public boolean continueLoading(long positionUs) {
        if (loadingFinished || o0 || loader.isLoading()) {
            return false;
        }
        startLoading();
        return true;
    }

    @Override
    public boolean isLoading() {
        return loader.isLoading();
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
    }

    public void release() {
        o0 = true;
        u0 = true;
        loader.release();
        if (progressiveMediaExtractor != null) {
            progressiveMediaExtractor.release();
        }
        Z = null;
    }

    /** Told the duration, seekability and liveness once known (F = onSourceInfoRefreshed). */
    public interface Listener {
        void F(long durationUs, boolean isSeekable, boolean isLive);
    }

    /**
     * Reads the URI through the data source into the extractor, from the load position to the end; the data source
     * is reopened where the extractor or a seek asks (the extractor is told the seek first).
     */
    public static final class ExtractingLoadable implements Loader.Loadable {
        public final long loadTaskId = LoadEventInfo.getNewId();
        public final Uri uri;
        public final DataSource dataSource;
        public final ProgressiveMediaExtractor progressiveMediaExtractor;
        public final ExtractorOutput output;
        public final PositionHolder positionHolder = new PositionHolder();
        public final PositionHolder seekPosition = new PositionHolder();
        public volatile boolean pendingExtractorSeek = true;
        public long seekTimeUs;
        public volatile boolean canceled;
        public volatile long bytesLoaded;

        public ExtractingLoadable(Uri uri, DataSource dataSource, ProgressiveMediaExtractor progressiveMediaExtractor, ExtractorOutput output) {
            this.uri = uri;
            this.dataSource = dataSource;
            this.progressiveMediaExtractor = progressiveMediaExtractor;
            this.output = output;
        }

        public synchronized void setLoadPosition(long position, long timeUs) {
            positionHolder.position = position;
            seekTimeUs = timeUs;
            pendingExtractorSeek = true;
        }

        @Override
        public void cancelLoad() {
            canceled = true;
        }

        @Override
        public void load() throws IOException {
            int result = Extractor.RESULT_CONTINUE;
            while (result == Extractor.RESULT_CONTINUE && !canceled) {
                long position;
                long timeUs;
                boolean seek;
                synchronized (this) {
                    position = positionHolder.position;
                    timeUs = seekTimeUs;
                    seek = pendingExtractorSeek;
                    pendingExtractorSeek = false;
                }
                boolean opened = false;
                try {
                    long length = dataSource.open(new DataSpec(uri, position, -1));
                    progressiveMediaExtractor.init(dataSource, uri, dataSource.getResponseHeaders(), position,
                            length == -1 ? -1 : position + length, output);
                    opened = true;
                    if (seek) {
                        progressiveMediaExtractor.seek(position, timeUs);
                    }
                    while (result == Extractor.RESULT_CONTINUE && !canceled && !pendingExtractorSeek) {
                        result = progressiveMediaExtractor.read(seekPosition);
                    }
                } finally {
                    long end = opened ? progressiveMediaExtractor.getCurrentInputPosition() : position;
                    bytesLoaded += Math.max(0, end - position);
                    synchronized (this) {
                        if (!opened && seek) {
                            // The seek is told once the source opens.
                            pendingExtractorSeek = true;
                        } else if (!pendingExtractorSeek) {
                            positionHolder.position = result == Extractor.RESULT_SEEK ? seekPosition.position : end;
                        }
                    }
                    dataSource.close();
                }
                if (result == Extractor.RESULT_SEEK) {
                    result = Extractor.RESULT_CONTINUE;
                }
            }
        }
    }

    static long now() {
        return SystemClock.elapsedRealtime();
    }
}
