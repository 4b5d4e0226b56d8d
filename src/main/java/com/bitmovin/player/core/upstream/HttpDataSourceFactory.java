package com.bitmovin.player.core.upstream;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.player.api.network.HttpRequestType;

/** A data source factory whose sources tag their HTTP requests with a request type. */
public interface HttpDataSourceFactory extends DataSource.Factory {
    DataSource createDataSource(HttpRequestType requestType);
}
