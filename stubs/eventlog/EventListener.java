package eventlog;

import android.os.Bundle;

/** Stand-in: the crash reporter's AnalyticsEventReceiver (told about one analytics event). */
public interface EventListener {
    void onEvent(String name, Bundle params);
}
