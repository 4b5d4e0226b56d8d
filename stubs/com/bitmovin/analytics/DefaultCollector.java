package com.bitmovin.analytics;

import com.bitmovin.analytics.adapters.PlayerAdapter;
import com.bitmovin.analytics.data.MetadataProvider;

/** Stand-in: the analytics collector library's DefaultCollector: c metadata, a(player, analytics) adapter, b() analytics. */
public abstract class DefaultCollector<P> {
    public final MetadataProvider c = new MetadataProvider();
    private final BitmovinAnalytics analytics = new BitmovinAnalytics();

    public abstract PlayerAdapter a(P player, BitmovinAnalytics analytics);

    public final BitmovinAnalytics b() {
        return analytics;
    }
}
