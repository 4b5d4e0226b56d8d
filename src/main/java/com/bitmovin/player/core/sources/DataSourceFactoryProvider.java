package com.bitmovin.player.core.sources;

import com.bitmovin.player.core.playback.PlayerSource;

/** Makes the data source set a source's media is loaded through. */
public interface DataSourceFactoryProvider {
    SourceDataSet createSourceDataSet(PlayerSource source);
}
