package com.bitmovin.analytics.api;

/** Stand-in: the analytics collector library's DefaultMetadata (J title, K cdn provider, L custom data). */
public final class DefaultMetadata {
    public final String J;
    public final String K;
    public final CustomData L;

    public DefaultMetadata(String title, String cdnProvider, CustomData customData) {
        this.J = title;
        this.K = cdnProvider;
        this.L = customData;
    }
}
