package com.bitmovin.player.core.actions;

/**
 * The update side of a store state, for StateStore and PlaybackEngine: every ReadableState the
 * store hands out is a StateHolder, so it can be updated through Subscribable. (The .kt files of
 * this package keep their own private asMutable for Kotlin callers.)
 */
public final class PlayerStateKt {
    private PlayerStateKt() {
    }

    public static <T> Subscribable<T> asMutable(ReadableState<T> state) {
        return (Subscribable<T>) state;
    }
}
