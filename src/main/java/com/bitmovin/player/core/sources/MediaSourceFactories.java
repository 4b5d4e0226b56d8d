/*
 * Interface with one method per source kind (progressive, DASH, HLS and SmoothStreaming), each
 * returning a factory built from the given SourceDataSet.
 */
package com.bitmovin.player.core.sources;

import com.bitmovin.media3.exoplayer.dash.DashMediaSource;
import com.bitmovin.media3.exoplayer.hls.HlsMediaSource;
import com.bitmovin.media3.exoplayer.smoothstreaming.SsMediaSource;
import com.bitmovin.player.core.media.ProgressiveSource;

public interface MediaSourceFactories {
    ProgressiveSource.ProgressiveFactory createSourceFactory(SourceDataSet sourceDataSet);

    DashMediaSource.Factory createDashFactory(SourceDataSet sourceDataSet);

    HlsMediaSource.Factory createHlsFactory(SourceDataSet sourceDataSet);

    SsMediaSource.Factory createSsFactory(SourceDataSet sourceDataSet);
}
