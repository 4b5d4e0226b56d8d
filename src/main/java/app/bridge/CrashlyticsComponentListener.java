/*
 * Adapts one captured object to three callbacks. It stores a newly available native crash
 * component into a holder, and it passes a cast result with a promise to the cast manager module.
 * It also hands a listener holder's current value to a player listener.
 */
package app.bridge;

import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.util.ListenerSet;
import com.bitmovin.player.reactnative.BitmovinCastManagerModule;
import com.facebook.react.bridge.Promise;

import castapi.CastResult;
import castapi.CastResultListener;
import crash.NativeComponent;
import crash.NativeComponentHolder;
import inject.DeferredValue;
import inject.ValueProvider;
import logging.CrashLogger;
import playback.ListenerHolder;

import java.util.Objects;

public final class CrashlyticsComponentListener implements ListenerSet.Event, CastResultListener, DeferredValue.Handler {

    public final Object captured;

    public CrashlyticsComponentListener(Object obj, int i) {
        this.captured = obj;
    }

    /**
     * Runs when the deferred native component becomes available. It logs at debug level and then
     * puts the provided component into the holder's reference, replacing whatever was there.
     */
    @Override
    public final void handle(ValueProvider provider) {
        NativeComponentHolder holder = (NativeComponentHolder) this.captured;
        Objects.requireNonNull(holder);
        CrashLogger.DEFAULT.debug("Crashlytics native component now available.");
        holder.componentRef.set((NativeComponent) provider.get());
    }

    @Override
    public final void onResult(CastResult result) {
        BitmovinCastManagerModule.a((Promise) this.captured, result);
    }

    @Override
    public final void invoke(Object obj) {
        int initValue = com.bitmovin.media3.exoplayer.a_2.k0;
        ((Player.Listener) obj).X0(((ListenerHolder) this.captured).currentValue());
    }
}
