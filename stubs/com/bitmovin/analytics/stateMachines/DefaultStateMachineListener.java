package com.bitmovin.analytics.stateMachines;

import com.bitmovin.analytics.BitmovinAnalytics;
import com.bitmovin.analytics.adapters.PlayerAdapter;

/** Stand-in: the analytics collector library's state-machine listener; records what it is built with. */
public final class DefaultStateMachineListener {
    public final BitmovinAnalytics analytics;
    public final PlayerAdapter adapter;
    public final Object errorDetailListeners;

    public DefaultStateMachineListener(BitmovinAnalytics analytics, PlayerAdapter adapter, Object errorDetailListeners) {
        this.analytics = analytics;
        this.adapter = adapter;
        this.errorDetailListeners = errorDetailListeners;
    }
}
