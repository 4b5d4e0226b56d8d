package eventlog;

import android.os.Bundle;

/** Stand-in: the crash reporter's AnalyticsEventLogger (logs one analytics event). */
public interface EventLogger {
    void logEvent(String name, Bundle params);
}
