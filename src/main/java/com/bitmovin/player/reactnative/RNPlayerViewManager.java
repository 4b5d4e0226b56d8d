package com.bitmovin.player.reactnative;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

/** Makes the native player views and attaches the player of a native id to one. */
public class RNPlayerViewManager extends ViewManager<RNPlayerView> {
    public static final String NAME = "NativePlayerView";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected RNPlayerView createViewInstance(ThemedReactContext reactContext) {
        return new RNPlayerView(reactContext);
    }

    /** Queues attaching the player playerId to view on the main thread. */
    public void attachPlayer(RNPlayerView view, String playerId) {
        new Handler(Looper.getMainLooper()).post(() -> b(view, playerId));
    }

    /** Attaches the player kept under playerId by the view's PlayerModule (none: the view keeps its player). */
    public static void b(RNPlayerView view, String playerId) {
        Context context = view.getContext();
        if (!(context instanceof ReactContext)) {
            return;
        }
        PlayerModule module = ((ReactContext) context).getNativeModule(PlayerModule.class);
        if (module != null && module.getPlayer(playerId) != null) {
            view.setPlayer(module.getPlayer(playerId));
        }
    }
}
