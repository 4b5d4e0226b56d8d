package eventlog;

import android.os.Bundle;

import events.EventHandler;
import events.HandlerRegistry;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in: the crash reporter's breadcrumb event receiver: each analytics event becomes a "$A$:" breadcrumb. */
public class EventReceiver implements EventListener, HandlerRegistry {
    private EventHandler handler;

    @Override
    public void register(EventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onEvent(String name, Bundle params) {
        EventHandler target = handler;
        if (target == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            JSONObject parameters = new JSONObject();
            for (String key : params.keySet()) {
                parameters.put(key, params.get(key));
            }
            json.put("name", name);
            json.put("parameters", parameters);
            target.handleBreadcrumb("$A$:" + json);
        } catch (JSONException e) {
            // An event that cannot be written leaves no breadcrumb.
        }
    }
}
