package deferred;

import android.os.Bundle;

import eventlog.EventLogger;

import events.DeferredHandlerRegistry;
import events.EventHandler;
import events.HandlerRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in: the crash reporter's analytics deferred proxy: until analytics arrives, breadcrumb handlers
 * wait in pendingHandlers and events are dropped; then registry and logger are the real ones.
 */
public class BundleHolder {
    public volatile HandlerRegistry registry = new DeferredHandlerRegistry();
    public volatile EventLogger logger = (String name, Bundle params) -> { };
    public final List<EventHandler> pendingHandlers = new ArrayList<>();
}
