package com.bitmovin.player.core.media;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.player.core.source.CustomProgressiveMediaSource;

/** Names the progressive source factory; it is {@link CustomProgressiveMediaSource.ProgressiveFactory}. */
public final class ProgressiveSource {
    private ProgressiveSource() {
    }

    public static class ProgressiveFactory extends CustomProgressiveMediaSource.ProgressiveFactory {
        public ProgressiveFactory(DataSource.Factory dataSourceFactory) {
            super(dataSourceFactory);
        }
    }
}
