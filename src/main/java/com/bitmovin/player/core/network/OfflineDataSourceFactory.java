package com.bitmovin.player.core.network;

import com.bitmovin.player.core.listener.SourceWarningListener;

/** The offline upstream factory under its second name; one class with com.bitmovin.player.core.datasource.OfflineDataSourceFactory. */
public class OfflineDataSourceFactory extends com.bitmovin.player.core.datasource.OfflineDataSourceFactory {
    public OfflineDataSourceFactory(String userAgent, SourceWarningListener sourceWarningListener) {
        super(userAgent, sourceWarningListener);
    }
}
