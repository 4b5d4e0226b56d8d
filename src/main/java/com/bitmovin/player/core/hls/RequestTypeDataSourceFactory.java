package com.bitmovin.player.core.hls;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.exoplayer.hls.HlsDataSourceFactory;
import com.bitmovin.player.api.network.HttpRequestType;
import com.bitmovin.player.core.network.HttpDataSourceFactory;

/**
 * Data source factory that sets the {@link HttpRequestType} of the created data source according
 * to the data type, in case the {@link #dataSourceFactory} is a {@link HttpDataSourceFactory}.
 */
public final class RequestTypeDataSourceFactory implements HlsDataSourceFactory {
  public final DataSource.Factory dataSourceFactory;

  /**
   * @param dataSourceFactory The DataSource Factory.
   */
  public RequestTypeDataSourceFactory(
      DataSource.Factory dataSourceFactory
  ) {
    this.dataSourceFactory = dataSourceFactory;
  }

  @Override
  public DataSource a(int dataType) {
    // Data types 0, 1 and any value not listed below keep Unknown.
    var requestType = HttpRequestType.Unknown;

    var dataSourceFactory = this.dataSourceFactory;
    // Only HttpDataSourceFactory accepts a request type; any other factory creates a plain data
    // source, and dataType is ignored.
    if (!(dataSourceFactory instanceof HttpDataSourceFactory)) {
      //noinspection resource
      var dataSource = dataSourceFactory.a();
      return dataSource;
    }

    if (dataType != 0 && dataType != 1) {
      if (dataType == 3) {
        requestType = HttpRequestType.KeyHlsAes;
      } else {
        // Data types set per track type by CustomHlsMediaPeriod
        switch (dataType) {
          // These values must stay in step with the track type switch in CustomHlsMediaPeriod.
          case 10001:
            requestType = HttpRequestType.MediaVideo;
            break;
          case 10002:
            requestType = HttpRequestType.MediaAudio;
            break;
          case 10003:
            requestType = HttpRequestType.MediaSubtitles;
            break;
        }
      }
    }

    return ((HttpDataSourceFactory) dataSourceFactory).createDataSource(requestType);
  }
}
