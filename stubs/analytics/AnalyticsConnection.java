package analytics;

import android.os.Bundle;

/** Stand-in: the analytics library's AnalyticsConnector (log events for an origin; one listener per origin). */
public interface AnalyticsConnection {
    /** A registered listener's handle. */
    interface Handle {
        void unregister();
    }

    /** AnalyticsConnectorListener: told about each logged event (extras: name, params). */
    interface Listener {
        void onMessageTriggered(int id, Bundle extras);
    }

    /** Registers listener for origin; null when the origin already has one. */
    Handle registerListener(String origin, Listener listener);

    void logEvent(String origin, String name, Bundle params);
}
