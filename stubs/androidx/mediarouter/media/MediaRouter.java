package androidx.mediarouter.media;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in: androidx.mediarouter's MediaRouter (one per process): the route callbacks registered on
 * it, with the provider and route events a Callback may receive.
 */
public final class MediaRouter {
    private static MediaRouter instance;

    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();

    private MediaRouter() {
    }

    public static synchronized MediaRouter getInstance(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        if (instance == null) {
            instance = new MediaRouter();
        }
        return instance;
    }

    public void addCallback(MediaRouteSelector selector, Callback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public List<Callback> getCallbacks() {
        return new java.util.ArrayList<>(callbacks);
    }

    /** Tells every callback that a route was added. */
    public void notifyRouteAdded(RouteInfo route) {
        for (Callback callback : callbacks) {
            callback.onRouteAdded(this, route);
        }
    }

    /** Stand-in: MediaRouter.ProviderInfo, a route provider. */
    public static final class ProviderInfo {
    }

    /** Stand-in: MediaRouter.RouteInfo, a route with its name. */
    public static final class RouteInfo {
        private final String name;

        public RouteInfo(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /** Stand-in: MediaRouter.Callback; every event does nothing unless overridden. */
    public abstract static class Callback {
        public void onProviderAdded(MediaRouter router, ProviderInfo provider) {
        }

        public void onProviderChanged(MediaRouter router, ProviderInfo provider) {
        }

        public void onProviderRemoved(MediaRouter router, ProviderInfo provider) {
        }

        public void onRouteAdded(MediaRouter router, RouteInfo route) {
        }

        public void onRouteChanged(MediaRouter router, RouteInfo route) {
        }

        public void onRouteRemoved(MediaRouter router, RouteInfo route) {
        }
    }
}
