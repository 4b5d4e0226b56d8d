package com.bitmovin.player.core.datasource;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.DefaultDataSource;
import com.bitmovin.player.core.listener.SourceWarningListener;

/**
 * The upstream of offline downloads and licence requests: network (and file) data sources sending
 * the given user agent. The warning listener is the source's, for warnings of these requests.
 */
public class OfflineDataSourceFactory implements DataSource.Factory {
    public final String userAgent;
    public final SourceWarningListener sourceWarningListener;

    public OfflineDataSourceFactory(String userAgent, SourceWarningListener sourceWarningListener) {
        this.userAgent = userAgent;
        this.sourceWarningListener = sourceWarningListener;
    }

    @Override
    public DataSource createDataSource() {
        return new DefaultDataSource(null, userAgent);
    }
}
