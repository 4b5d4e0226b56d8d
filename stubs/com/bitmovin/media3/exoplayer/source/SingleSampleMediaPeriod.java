/**
 * Stand-in: the media engine's SingleSampleMediaPeriod: loads its one sample (the whole data spec) into memory with
 * a Loader; treatLoadErrorsAsEndOfStream turns a final load error into the end of the stream. A selected track
 * gets a sample stream that gives the format and then the loaded sample.
 */
package com.bitmovin.media3.exoplayer.source;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.media3.exoplayer.SeekParameters;
import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import com.bitmovin.media3.exoplayer.upstream.Loader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class SingleSampleMediaPeriod implements MediaPeriod, Loader.Callback<SingleSampleMediaPeriod.SourceLoadable> {
    public final DataSpec dataSpec;
    public final DataSource.Factory dataSourceFactory;
    public final TransferListener transferListener;
    public final Format format;
    public final long durationUs;
    public final LoadErrorHandlingPolicy loadErrorHandlingPolicy;
    public final MediaSourceEventListener.EventDispatcher eventDispatcher;
    public final boolean treatLoadErrorsAsEndOfStream;
    public final Loader loader = new Loader("SingleSampleMediaPeriod");
    public boolean loadingFinished;
    public byte[] sampleData;
    public int sampleSize;
    public IOException loadError;
    /** The period's one track group: the sample's format. */
    public TrackGroupArray tracks;

    public SingleSampleMediaPeriod(DataSpec dataSpec, DataSource.Factory dataSourceFactory, TransferListener transferListener, Format format, long durationUs,
                                   LoadErrorHandlingPolicy loadErrorHandlingPolicy, MediaSourceEventListener.EventDispatcher eventDispatcher,
                                   boolean treatLoadErrorsAsEndOfStream) {
        this.dataSpec = dataSpec;
        this.dataSourceFactory = dataSourceFactory;
        this.transferListener = transferListener;
        this.format = format;
        this.durationUs = durationUs;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.eventDispatcher = eventDispatcher;
        this.treatLoadErrorsAsEndOfStream = treatLoadErrorsAsEndOfStream;
        this.tracks = new TrackGroupArray(new TrackGroup(format));
    }

    @Override
    public void prepare(MediaPeriod.Callback callback, long positionUs) {
        callback.onPrepared(this);
    }

    @Override
    public void maybeThrowPrepareError() {
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return tracks;
    }

    @Override
    public long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        for (int i = 0; i < selections.length; i++) {
            if (selections[i] == null || !mayRetainStreamFlags[i]) {
                streams[i] = null;
            }
            // New streams leave streamResetFlags untouched in this stub, while media3 sets the
            // flag to true for each stream it creates.
            if (selections[i] != null && streams[i] == null) {
                streams[i] = new SampleStreamImpl();
            }
        }
        return positionUs;
    }

    /** The one sample: its format first, then the loaded data as one buffer at time 0. */
    private final class SampleStreamImpl implements SampleStream {
        private boolean formatRead;
        private boolean sampleRead;

        @Override
        public boolean isReady() {
            return loadingFinished;
        }

        @Override
        public void maybeThrowError() throws IOException {
            if (loadError != null && !treatLoadErrorsAsEndOfStream) {
                throw loadError;
            }
        }

        @Override
        public int readData(com.bitmovin.media3.exoplayer.FormatHolder formatHolder, com.bitmovin.media3.decoder.DecoderInputBuffer buffer, int readFlags) {
            if (!formatRead || (readFlags & FLAG_REQUIRE_FORMAT) != 0) {
                formatHolder.b = format;
                formatRead = true;
                return com.bitmovin.media3.common.C.RESULT_FORMAT_READ;
            }
            // After its one sample, or when loading ended without data, this stub reports nothing
            // read for good, whereas media3 then returns a buffer flagged end of stream, so a
            // renderer here never sees the track end.
            if (sampleRead || sampleData == null) {
                return com.bitmovin.media3.common.C.RESULT_NOTHING_READ;
            }
            // FLAG_OMIT_SAMPLE_DATA is ignored and no key-frame flag is set here; media3 skips the
            // copy under that flag and marks the sample as a key frame.
            buffer.ensureSpaceForWrite(sampleSize);
            buffer.data.put(sampleData, 0, sampleSize);
            buffer.N = 0;
            sampleRead = (readFlags & FLAG_PEEK) == 0;
            return com.bitmovin.media3.common.C.RESULT_BUFFER_READ;
        }

        @Override
        public int skipData(long positionUs) {
            // Always skips nothing; media3 skips the sample, returning 1, when the position is
            // past zero and the sample is still unread.
            return 0;
        }
    }

    @Override
    public void discardBuffer(long positionUs, boolean toKeyframe) {
    }

    @Override
    public long c() {
        return -9223372036854775807L;
    }

    @Override
    public long seekToUs(long positionUs) {
        // Streams are not rewound, so a sample already read stays read after a seek; media3 makes
        // it readable again.
        return positionUs;
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        return positionUs;
    }

    @Override
    public long m() {
        return 0;
    }

    @Override
    public long h() {
        return loadingFinished ? Long.MIN_VALUE : 0;
    }

    @Override
    public long j() {
        return loadingFinished || loader.isLoading() ? Long.MIN_VALUE : 0;
    }

    @Override
    public boolean continueLoading(long positionUs) {
        // Unlike media3, a loader holding a fatal error does not stop a new load here.
        if (loadingFinished || loader.isLoading()) {
            return false;
        }
        DataSource dataSource = dataSourceFactory.createDataSource();
        if (transferListener != null) {
            dataSource.addTransferListener(transferListener);
        }
        SourceLoadable loadable = new SourceLoadable(dataSpec, dataSource);
        long start = loader.startLoading(loadable, this, loadErrorHandlingPolicy == null ? 3 : loadErrorHandlingPolicy.getMinimumLoadableRetryCount(1));
        eventDispatcher.loadStarted(new LoadEventInfo(loadable.loadTaskId, null, null, start, 0, 0), new MediaLoadData(1, -1, format, 0, null, 0, durationUs / 1000));
        return true;
    }

    @Override
    public boolean isLoading() {
        return loader.isLoading();
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
    }

    @Override
    public void onLoadCompleted(SourceLoadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        sampleData = loadable.sampleData;
        sampleSize = loadable.sampleSize;
        loadingFinished = true;
        eventDispatcher.loadCompleted(new LoadEventInfo(loadable.loadTaskId, null, null, elapsedRealtimeMs, loadDurationMs, sampleSize),
                new MediaLoadData(1, -1, format, 0, null, 0, durationUs / 1000));
    }

    @Override
    public Loader.LoadErrorAction onLoadError(SourceLoadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        long retryDelay = loadErrorHandlingPolicy == null ? -9223372036854775807L
                : loadErrorHandlingPolicy.getRetryDelayMsFor(new LoadErrorHandlingPolicy.LoadErrorInfo(1, error, errorCount));
        boolean errorCanBePropagated = retryDelay == -9223372036854775807L
                || (loadErrorHandlingPolicy != null && errorCount >= loadErrorHandlingPolicy.getMinimumLoadableRetryCount(1));
        Loader.LoadErrorAction action;
        if (treatLoadErrorsAsEndOfStream && errorCanBePropagated) {
            loadingFinished = true;
            action = Loader.DONT_RETRY;
        } else {
            action = retryDelay != -9223372036854775807L ? Loader.createRetryAction(false, retryDelay) : Loader.DONT_RETRY_FATAL;
        }
        if (!action.isRetry()) {
            loadError = error;
        }
        eventDispatcher.loadError(new LoadEventInfo(loadable.loadTaskId, null, null, elapsedRealtimeMs, loadDurationMs, loadable.sampleSize),
                new MediaLoadData(1, -1, format, 0, null, 0, durationUs / 1000), error, !action.isRetry());
        return action;
    }

    public void release() {
        loader.release();
    }

    /** Reads the whole data spec into memory. */
    public static final class SourceLoadable implements Loader.Loadable {
        public final long loadTaskId = LoadEventInfo.getNewId();
        public final DataSpec dataSpec;
        public final DataSource dataSource;
        public byte[] sampleData;
        public int sampleSize;

        public SourceLoadable(DataSpec dataSpec, DataSource dataSource) {
            this.dataSpec = dataSpec;
            this.dataSource = dataSource;
        }

        @Override
        public void cancelLoad() {
        }

        @Override
        public void load() throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8 * 1024];
            try {
                dataSource.open(dataSpec);
                int read;
                while ((read = dataSource.read(buffer, 0, buffer.length)) >= 0) {
                    out.write(buffer, 0, read);
                }
            } finally {
                dataSource.close();
            }
            sampleData = out.toByteArray();
            sampleSize = sampleData.length;
        }
    }
}
