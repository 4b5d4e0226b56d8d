package com.bitmovin.analytics;

import com.bitmovin.analytics.adapters.AdAdapter;
import com.bitmovin.analytics.adapters.PlayerAdapter;

/** Stand-in: the analytics collector library's ad analytics; i the player adapter, j the ad adapter it is given. */
public final class BitmovinAdAnalytics {
    public PlayerAdapter i;
    public AdAdapter j;
}
