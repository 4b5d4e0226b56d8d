/**
 * Stand-in: the media engine's HlsSampleStreamWrapper: loads the chunks of one track type and keeps their samples.
 * Letters as the project reads them: K trackType, V media chunks, d0 sample queues, v0 enabled queues, B0 loading
 * finished, T event dispatcher, o0 / n0 formats, j0 primary queue, q0 track groups, r0 optional groups, s0 group to
 * queue index, k0 prepared; b() assertIsPrepared, C() isPendingReset, D() continue preparing, E() maybeThrowError,
 * M(...) onLoadError; static G0 = the mapped track types.
 */
package com.bitmovin.media3.exoplayer.hls;

import com.bitmovin.media3.common.DrmInitData;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;
import com.bitmovin.media3.exoplayer.source.LoadEventInfo;
import com.bitmovin.media3.exoplayer.source.MediaLoadData;
import com.bitmovin.media3.exoplayer.source.MediaSourceEventListener;
import com.bitmovin.media3.exoplayer.source.SampleQueue;
import com.bitmovin.media3.exoplayer.source.SequenceableLoader;
import com.bitmovin.media3.exoplayer.source.TrackGroupArray;
import com.bitmovin.media3.exoplayer.source.chunk.Chunk;
import com.bitmovin.media3.exoplayer.upstream.Allocator;
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import com.bitmovin.media3.exoplayer.upstream.Loader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class HlsSampleStreamWrapper implements SequenceableLoader, Loader.Callback<Chunk> {
    public static final Set<Integer> G0 = Collections.unmodifiableSet(new HashSet<>(java.util.Arrays.asList(1, 2, 5)));

    public final String uid;
    /** trackType. */
    public final int K;
    public final Callback callback;
    public final HlsChunkSource chunkSource;
    public final Map<String, DrmInitData> overridingDrmInitData;
    public final Allocator allocator;
    public final Format muxedAudioFormat;
    public final DrmSessionManager drmSessionManager;
    public final DrmSessionEventListener.EventDispatcher drmEventDispatcher;
    public final LoadErrorHandlingPolicy loadErrorHandlingPolicy;
    /** mediaSourceEventDispatcher. */
    public final MediaSourceEventListener.EventDispatcher T;
    public final Loader loader = new Loader("HlsSampleStreamWrapper");
    /** mediaChunks. */
    public final ArrayList<a_2> V = new ArrayList<>();
    /** sampleQueues. */
    public SampleQueue[] d0 = new SampleQueue[0];
    /** sampleQueuesEnabledStates. */
    public boolean[] v0 = new boolean[0];
    /** loadingFinished. */
    public boolean B0;
    /** downstreamTrackFormat. */
    public Format o0;
    /** upstreamTrackFormat. */
    public Format n0;
    /** primarySampleQueueIndex. */
    public int j0 = -1;
    /** trackGroups. */
    public TrackGroupArray q0 = TrackGroupArray.EMPTY;
    /** optionalTrackGroups. */
    public Set<TrackGroup> r0 = Collections.emptySet();
    /** trackGroupToSampleQueueIndex. */
    public int[] s0;
    /** prepared. */
    public boolean k0;
    public long lastSeekPositionUs;
    public long pendingResetPositionUs = -9223372036854775807L;
    public IOException fatalError;

    public HlsSampleStreamWrapper(String uid, int trackType, Callback callback, HlsChunkSource chunkSource, Map<String, DrmInitData> overridingDrmInitData,
                                  Allocator allocator, long positionUs, Format muxedAudioFormat, DrmSessionManager drmSessionManager,
                                  DrmSessionEventListener.EventDispatcher drmEventDispatcher, LoadErrorHandlingPolicy loadErrorHandlingPolicy,
                                  MediaSourceEventListener.EventDispatcher eventDispatcher) {
        this.uid = uid;
        this.K = trackType;
        this.callback = callback;
        this.chunkSource = chunkSource;
        this.overridingDrmInitData = overridingDrmInitData;
        this.allocator = allocator;
        this.lastSeekPositionUs = positionUs;
        this.muxedAudioFormat = muxedAudioFormat;
        this.drmSessionManager = drmSessionManager;
        this.drmEventDispatcher = drmEventDispatcher;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.T = eventDispatcher;
    }

    /** Prepares: the wrapper knows its groups once the playlists are loaded. */
    public void D() {
        // Marks the wrapper prepared at once and reports it; the library's version first loads
        // media to learn the formats and build its track groups, while here q0 keeps whatever it
        // was given.
        if (!k0) {
            k0 = true;
            s0 = new int[q0.length];
            callback.onPrepared();
        }
    }

    /** assertIsPrepared. */
    public void b() {
        if (!k0) {
            throw new IllegalStateException("not prepared");
        }
    }

    /** isPendingReset. */
    public boolean C() {
        return pendingResetPositionUs != -9223372036854775807L;
    }

    /** maybeThrowError. */
    public void E() throws IOException {
        loader.maybeThrowError();
        if (fatalError != null) {
            throw fatalError;
        }
    }

    @Override
    public long h() {
        if (B0) {
            return Long.MIN_VALUE;
        }
        if (C()) {
            return pendingResetPositionUs;
        }
        return V.isEmpty() ? lastSeekPositionUs : V.get(V.size() - 1).h;
    }

    @Override
    public long j() {
        if (C()) {
            return pendingResetPositionUs;
        }
        return B0 ? Long.MIN_VALUE : h();
    }

    @Override
    public boolean continueLoading(long positionUs) {
        if (B0 || loader.isLoading()) {
            return false;
        }
        long loadPositionUs = V.isEmpty() ? positionUs : V.get(V.size() - 1).h;
        a_2 chunk = chunkSource.getNextChunk(loadPositionUs);
        if (chunk == null) {
            if (chunkSource.playlistTracker.getMultivariantPlaylist() != null && !chunkSource.playlistTracker.isLive()) {
                B0 = true;
            }
            return false;
        }
        pendingResetPositionUs = -9223372036854775807L;
        V.add(chunk);
        n0 = chunk.d;
        loader.startLoading(chunk, this, loadErrorHandlingPolicy == null ? 3 : loadErrorHandlingPolicy.getMinimumLoadableRetryCount(1));
        return true;
    }

    @Override
    public boolean isLoading() {
        return loader.isLoading();
    }

    /**
     * Empty in this stub, while the library's version can discard queued chunks from upstream.
     */
    @Override
    public void reevaluateBuffer(long positionUs) {
    }

    /**
     * Always drops every chunk and resets all queues, then returns true; the library's version
     * first tries to seek inside the buffered samples and returns false when that works.
     */
    public boolean seekToUs(long positionUs) {
        lastSeekPositionUs = positionUs;
        V.clear();
        for (SampleQueue queue : d0) {
            queue.reset();
        }
        B0 = false;
        pendingResetPositionUs = positionUs;
        return true;
    }

    @Override
    public void onLoadCompleted(Chunk loadable, long elapsedRealtimeMs, long loadDurationMs) {
        if (loadable instanceof a_2) {
            ((a_2) loadable).init(new int[d0.length]);
        }
        // No load-completed event is sent to T here, unlike the library.
        callback.onContinueLoadingRequested(this);
    }

    @Override
    public Loader.LoadErrorAction onLoadError(Chunk loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        return M(loadable, elapsedRealtimeMs, loadDurationMs, error, errorCount);
    }

    /** onLoadError for a chunk (reported to the source's listeners): retry after the policy's delay, else give up on the chunk. */
    public Loader.LoadErrorAction M(Chunk loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        // Reports the error with zero bytes loaded, where the library passes the bytes the chunk
        // actually loaded.
        T.loadError(new LoadEventInfo(LoadEventInfo.getNewId(), loadable.dataSpec.uri, null, elapsedRealtimeMs, loadDurationMs, 0),
                new MediaLoadData(loadable.type), error, false);
        long retryDelayMs = loadErrorHandlingPolicy == null ? -9223372036854775807L
                : loadErrorHandlingPolicy.getRetryDelayMsFor(new LoadErrorHandlingPolicy.LoadErrorInfo(loadable.type, error, errorCount));
        if (retryDelayMs == -9223372036854775807L) {
            V.remove(loadable);
            fatalError = error;
            return Loader.DONT_RETRY;
        }
        return Loader.createRetryAction(false, retryDelayMs);
    }

    public void release() {
        // Only the loader is released here; the library also releases its sample queues and drops
        // pending handler messages.
        loader.release();
    }

    /** The period that owns the wrapper. */
    public interface Callback extends SequenceableLoader.Callback<HlsSampleStreamWrapper> {
        void onPrepared();

        void onPlaylistRefreshRequired(android.net.Uri playlistUrl);
    }
}
