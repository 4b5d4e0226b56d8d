/** Stand-in: the media engine's DefaultMediaSourceFactory: progressive sources for media items; a_2 = its delegate loader (a = extractors factory). */
package com.bitmovin.media3.exoplayer.source;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.extractor.DefaultExtractorsFactory;
import com.bitmovin.media3.extractor.ExtractorsFactory;

public final class DefaultMediaSourceFactory implements MediaSource.Factory {
    public final DataSource.Factory dataSourceFactory;
    public final a_2 delegateFactoryLoader;

    public DefaultMediaSourceFactory(DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory) {
        this.dataSourceFactory = dataSourceFactory;
        this.delegateFactoryLoader = new a_2(extractorsFactory);
    }

    public DefaultMediaSourceFactory(DataSource.Factory dataSourceFactory) {
        this(dataSourceFactory, new DefaultExtractorsFactory());
    }

    @Override
    public MediaSource createMediaSource(MediaItem mediaItem) {
        // Every media item becomes a progressive source here; the engine's factory picks a DASH,
        // HLS, SmoothStreaming or progressive source by the item's content type.
        return new ProgressiveMediaSource.Factory(dataSourceFactory, delegateFactoryLoader.a).createMediaSource(mediaItem);
    }

    /** DelegateFactoryLoader. */
    public static final class a_2 {
        public final ExtractorsFactory a;

        public a_2(ExtractorsFactory extractorsFactory) {
            this.a = extractorsFactory;
        }
    }
}
