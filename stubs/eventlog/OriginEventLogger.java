package eventlog;

import android.os.Bundle;

import analytics.AnalyticsConnection;

/** Stand-in: the crash reporter's origin event logger: logs events under the "clx" origin. */
public class OriginEventLogger implements EventLogger {
    private final AnalyticsConnection connection;

    public OriginEventLogger(AnalyticsConnection connection) {
        this.connection = connection;
    }

    @Override
    public void logEvent(String name, Bundle params) {
        connection.logEvent("clx", name, params);
    }
}
