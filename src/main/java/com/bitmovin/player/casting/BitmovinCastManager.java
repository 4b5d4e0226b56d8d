package com.bitmovin.player.casting;

import android.content.Context;

/**
 * Process-wide cast manager. It follows the cast context's cast state (field castState, and f as
 * written by state listeners elsewhere; values are Cast's CastState: 1 no devices, 2 not connected,
 * 3 connecting, 4 connected) and ends the session on e().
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
