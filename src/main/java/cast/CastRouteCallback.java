/*
 * MediaRouter callback that holds its handler only weakly and unregisters itself from the router
 * once that handler has been garbage-collected. Every provider and route event it receives runs
 * the same check, so the callback detaches on the first such event after the handler is gone.
 */
package cast;

import androidx.mediarouter.media.MediaRouter;

import com.bitmovin.player.core.cast.k0_2;

import java.lang.ref.WeakReference;

public final class CastRouteCallback extends MediaRouter.Callback {
    /**
     * Weak, so that being registered with a router does not keep the handler alive.
     */
    public final WeakReference<k0_2> handlerRef;

    public CastRouteCallback(k0_2 handler) {
        super();
        this.handlerRef = new WeakReference<>(handler);
    }

    /**
     * Has no effect while the handler is still reachable; no event is ever passed on to the
     * handler.
     */
    public final void removeCallbackIfHandlerGone(MediaRouter router) {
        if (this.handlerRef.get() == null) {
            router.removeCallback(this);
        }

    }

    @Override
    public void onProviderAdded(MediaRouter router, MediaRouter.ProviderInfo provider) {
        this.removeCallbackIfHandlerGone(router);
    }

    @Override
    public void onProviderChanged(MediaRouter router, MediaRouter.ProviderInfo provider) {
        this.removeCallbackIfHandlerGone(router);
    }

    @Override
    public void onProviderRemoved(MediaRouter router, MediaRouter.ProviderInfo provider) {
        this.removeCallbackIfHandlerGone(router);
    }

    @Override
    public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo info) {
        this.removeCallbackIfHandlerGone(router);
    }

    @Override
    public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo info) {
        this.removeCallbackIfHandlerGone(router);
    }

    @Override
    public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo info) {
        this.removeCallbackIfHandlerGone(router);
    }
}
