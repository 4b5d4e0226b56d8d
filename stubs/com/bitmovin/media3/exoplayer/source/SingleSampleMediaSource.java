/**
 * Stand-in: the media engine's SingleSampleMediaSource: one side-loaded sample (a subtitle file) as a source with
 * one period. Fork-shaped protected fields: Q dataSpec, R dataSourceFactory, S format, T durationUs,
 * U loadErrorHandlingPolicy, V treatLoadErrorsAsEndOfStream, Y transferListener.
 */
package com.bitmovin.media3.exoplayer.source;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.media3.exoplayer.upstream.Allocator;
import com.bitmovin.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

public class SingleSampleMediaSource extends BaseMediaSource {
    public static final long TIME_UNSET = -9223372036854775807L;

    public final String trackId;
    public final MediaItem.SubtitleConfiguration subtitleConfiguration;
    protected final DataSpec Q;
    protected final DataSource.Factory R;
    protected final Format S;
    protected final long T;
    protected final LoadErrorHandlingPolicy U;
    protected final boolean V;
    protected TransferListener Y;
    public MediaItem mediaItem;

    public SingleSampleMediaSource(String trackId, MediaItem.SubtitleConfiguration subtitleConfiguration, DataSource.Factory dataSourceFactory,
                                   LoadErrorHandlingPolicy loadErrorHandlingPolicy, boolean treatLoadErrorsAsEndOfStream) {
        this.trackId = trackId;
        this.subtitleConfiguration = subtitleConfiguration;
        this.R = dataSourceFactory;
        this.U = loadErrorHandlingPolicy;
        this.V = treatLoadErrorsAsEndOfStream;
        // The duration is always unset in this stub; media3 keeps the duration handed to the
        // factory, which the factory here drops.
        this.T = TIME_UNSET;
        this.Q = new DataSpec(subtitleConfiguration.uri);
        this.S = SubtitleFormats.formatOf(trackId, subtitleConfiguration);
    }

    @Override
    public MediaItem getMediaItem() {
        // Null unless assigned; media3 builds a media item holding the subtitle configuration in
        // its constructor.
        return mediaItem;
    }

    @Override
    protected void prepareSourceInternal(TransferListener mediaTransferListener) {
        this.Y = mediaTransferListener;
        refreshSourceInfo(new SinglePeriodTimeline(T, true, false, false, null, mediaItem));
    }

    @Override
    protected void releaseSourceInternal() {
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        return new SingleSampleMediaPeriod(Q, R, Y, S, T, U, U(id), V);
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        ((SingleSampleMediaPeriod) mediaPeriod).release();
    }

    /** Builds SingleSampleMediaSources (d trackId, c treatLoadErrorsAsEndOfStream). */
    public static class Factory {
        public final DataSource.Factory dataSourceFactory;
        public LoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        /** treatLoadErrorsAsEndOfStream. */
        public boolean c;
        /** trackId. */
        public String d;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public SingleSampleMediaSource createMediaSource(MediaItem.SubtitleConfiguration subtitleConfiguration, long durationUs) {
            return new SingleSampleMediaSource(d, subtitleConfiguration, dataSourceFactory, loadErrorHandlingPolicy, c);
        }
    }
}
