package com.bitmovin.analytics;

import com.bitmovin.analytics.adapters.PlayerAdapter;
import com.bitmovin.analytics.data.EventData;
import com.bitmovin.analytics.features.FeatureManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in: the analytics collector library's BitmovinAnalytics. Sends nothing: it records the samples given to
 * d(..) and the detaches (c()). d features, e listener registry, f state, g attached player adapter, h ad analytics.
 */
public final class BitmovinAnalytics {
    public final FeatureManager d = new FeatureManager();
    public final Registry e = new Registry();
    public final State f = new State();
    public PlayerAdapter g;
    public BitmovinAdAnalytics h;
    public final List<EventData> sent = new ArrayList<>();
    public int detachCount;

    /** Detaches the current player adapter. */
    public void c() {
        detachCount++;
        g = null;
    }

    public void d(EventData eventData) {
        sent.add(eventData);
    }

    /** Listener lists per listener type. */
    public static final class Registry {
        public final List<Object> a(Object listenerType) {
            return new ArrayList<>();
        }
    }

    public static final class State {
        public final Switch a = new Switch();
    }

    public static final class Switch {
        public boolean enabled;

        public void enable() {
            enabled = true;
        }
    }
}
