/*
 * Builds subtitle sources whose periods are CustomSingleSamplePeriods in place of the stock
 * single-sample periods. The nested factory creates one source per subtitle configuration, and
 * trackId can override the id it would otherwise use. Each source exposes its subtitle Format
 * through format.
 */
package com.bitmovin.player.core.engine;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.SingleSampleMediaSource;
import com.bitmovin.media3.exoplayer.upstream.Allocator;
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import com.bitmovin.player.core.source.CustomSingleSamplePeriod;

public final class SubtitleMediaSource extends SingleSampleMediaSource {
    @Override
    public final MediaPeriod createPeriod(MediaSource.MediaPeriodId mediaPeriodId, Allocator allocator, long j) {
        // Every period of this source is built here from the inherited fields, including the
        // subtitle Format S, plus the result of U(mediaPeriodId).
        return new CustomSingleSamplePeriod(this.Q, this.R, this.Y, this.S, this.T, this.U, U(mediaPeriodId), this.V);
    }

    public static final class SubtitleMediaSourceFactory extends SingleSampleMediaSource.Factory {
        /** The id given to the sources' subtitle format (the engine factory's d). */
        public String trackId;

        public final SubtitleMediaSource createMediaSource(MediaItem.SubtitleConfiguration subtitleConfiguration) {
            // A trackId set on the factory takes priority, and the inherited d is used only while
            // it is null; with trackId "en", every source this factory creates gets the id "en".
            String str = this.trackId != null ? this.trackId : this.d;
            DataSource.Factory factory = this.dataSourceFactory;
            LoadErrorHandlingPolicy loadErrorHandlingPolicy = this.loadErrorHandlingPolicy;
            boolean z = this.c;
            return new SubtitleMediaSource(str, subtitleConfiguration, factory, loadErrorHandlingPolicy, z);
        }

        public SubtitleMediaSourceFactory(DataSource.Factory factory) {
            super(factory);
        }
    }

    public SubtitleMediaSource(String str, MediaItem.SubtitleConfiguration subtitleConfiguration, DataSource.Factory factory, LoadErrorHandlingPolicy loadErrorHandlingPolicy, boolean z) {
        super(str, subtitleConfiguration, factory, loadErrorHandlingPolicy, z);
        // The superclass constructor has already stored the Format in S, so format holds that same
        // Format as a typed final field for outside callers.
        this.format = this.S;
    }

    /** The subtitle's format (the engine source's S). */
    public final Format format;
}
