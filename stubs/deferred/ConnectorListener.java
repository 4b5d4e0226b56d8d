package deferred;

import android.os.Bundle;

import analytics.AnalyticsConnection;

import eventlog.EventListener;

/**
 * Stand-in: the crash reporter's analytics listener: an event whose params carry origin "clx" goes to
 * logger, any other to registry (each only once set).
 */
public class ConnectorListener implements AnalyticsConnection.Listener {
    public EventListener registry;
    public EventListener logger;

    @Override
    public void onMessageTriggered(int id, Bundle extras) {
        if (extras == null) {
            return;
        }
        Bundle params = extras.getBundle("params");
        if (params == null) {
            params = new Bundle();
        }
        EventListener receiver = "clx".equals(params.getString("_o")) ? logger : registry;
        if (receiver != null) {
            receiver.onEvent(extras.getString("name"), params);
        }
    }
}
