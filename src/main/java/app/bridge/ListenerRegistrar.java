/*
 * Holds one object that each callback reads as a different type. It is a BundleHolder for
 * registering event handlers, a UnaryFunction for cache keys, or a player state whose n field is
 * sent to each listener's Y.
 */
package app.bridge;

import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.SimpleBasePlayer;
import com.bitmovin.media3.common.util.ListenerSet;
import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.datasource.cache.CacheKeyFactory;

import deferred.BundleHolder;

import events.DeferredHandlerRegistry;
import events.EventHandler;
import events.HandlerRegistry;

import functional.UnaryFunction;

import app.bridge2.InteropUtils;

public final class ListenerRegistrar implements ListenerSet.Event, CacheKeyFactory, HandlerRegistry {
    public final Object registrar;

    @Override // events.HandlerRegistry
    public final void register(EventHandler handler) {
        BundleHolder bundleHolder = (BundleHolder) this.registrar;
        synchronized (bundleHolder) {
            // Handlers registered before the real registry exists are kept for later replay.
            if (bundleHolder.registry instanceof DeferredHandlerRegistry) {
                bundleHolder.pendingHandlers.add(handler);
            }
            bundleHolder.registry.register(handler);
        }
    }

    @Override // com.bitmovin.media3.datasource.cache.CacheKeyFactory
    public final String f(DataSpec dataSpec) {
        UnaryFunction function = (UnaryFunction) this.registrar;
        int i = com.bitmovin.player.core.z.e_2.g;
        InteropUtils.checkParameterNotNull(function, "$tmp0");
        InteropUtils.checkParameterNotNull(dataSpec, "p0");
        return (String) function.invoke(dataSpec);
    }

    public ListenerRegistrar(Object obj) {
        this.registrar = obj;
    }

    @Override // com.bitmovin.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        SimpleBasePlayer.State state = (SimpleBasePlayer.State) this.registrar;
        ((Player.Listener) obj).Y(state.n);
    }
}
