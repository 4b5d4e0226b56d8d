package com.bitmovin.player.core.hls;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.exoplayer.hls.HlsDataSourceFactory;

/**
 * A {@link HlsDataSourceFactory} that replaces the data type {@code 1} with {@link #dataType}
 * before passing calls to {@link #a(int)} to the {@link #delegate} {@link HlsDataSourceFactory}.
 */
public final class DataTypeRemappingDataSourceFactory implements HlsDataSourceFactory {

    /**
     * data type used in place of data type {@code 1}
     */
    public final int dataType;

    /**
     * delegate used for creating the data sources
     */
    public final HlsDataSourceFactory delegate;

    /**
     * @param dataType  The data type passed to the delegate in place of data type {@code 1}.
     * @param delegate  The backing {@link HlsDataSourceFactory}.
     */
    public DataTypeRemappingDataSourceFactory(int dataType, HlsDataSourceFactory delegate) {
        this.dataType = dataType;
        this.delegate = delegate;
    }

    @Override
    public final DataSource a(int dataType) {
        DataSource dataSource;
        // Only data type 1 is replaced; every other value reaches the delegate unchanged. With
        // dataType 10001, a(1) forwards 10001 while a(3) still forwards 3, so key loads keep their
        // own type.
        int localDataType = dataType;
        if (localDataType == 1) {
            localDataType = this.dataType;
        }
        dataSource = this.delegate.a(localDataType);
        return dataSource;
    }
}
