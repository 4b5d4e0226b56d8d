/** Stand-in: the media engine's HlsDataSourceFactory (a = createDataSource(dataType)). */
package com.bitmovin.media3.exoplayer.hls;

import com.bitmovin.media3.datasource.DataSource;

public interface HlsDataSourceFactory {
    DataSource a(int dataType);
}
