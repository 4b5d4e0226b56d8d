package com.bitmovin.player.casting;

import android.content.Context;

import app.bridge.CrashlyticsComponentListener;

import com.bitmovin.player.core.cast.CastSessionListener;
import com.bitmovin.player.reactnative.BitmovinCastManagerModule;

/**
 * Process-wide cast manager. It follows the cast context's cast state (field castState, and f as
 * written by state listeners elsewhere; values are Cast's CastState: 1 no devices, 2 not connected,
 * 3 connecting, 4 connected) and ends the session on e(). While a session runs, the React Native
 * cast manager module sends its messages on it.
 */
public final class BitmovinCastManager {
    private static volatile BitmovinCastManager instance;

    public final gb.b_2 castContext;
    public volatile int castState;
    public volatile int f;

    private BitmovinCastManager(gb.b_2 castContext) {
        this.castContext = castContext;
        this.castState = castContext.getCastState();
        this.f = this.castState;
        castContext.a(state -> {
            this.castState = state;
            this.f = state;
        });
        castContext.d().a(new CastSessionListener() {
            @Override
            public void g(gb.e_2 session, String sessionId) {
                BitmovinCastManagerModule.setMessageSender((message, messageNamespace, promise) -> session
                        .sendMessage(messageNamespace, message).setResultCallback(new CrashlyticsComponentListener(promise, 0)));
            }

            @Override
            public void o(gb.e_2 session, int error) {
                BitmovinCastManagerModule.setMessageSender(null);
            }
        });
    }

    /** Sets up the manager once; later calls keep the first one. */
    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new BitmovinCastManager(gb.b_2.g(context));
        }
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public static BitmovinCastManager getInstance() {
        BitmovinCastManager manager = instance;
        if (manager == null) {
            throw new IllegalStateException("BitmovinCastManager is not initialized");
        }
        return manager;
    }

    public static BitmovinCastManager b() {
        return getInstance();
    }

    /** Ends the current cast session, if any. */
    public void e() {
        castContext.disconnect();
    }

    public void disconnect() {
        e();
    }
}
