package com.bitmovin.analytics.adapters;

import com.bitmovin.analytics.BitmovinAdAnalytics;

/** Stand-in: the analytics collector library's ad adapter; e(..) hands it the ad analytics. */
public interface AdAdapter {
    void e(BitmovinAdAnalytics adAnalytics);
}
