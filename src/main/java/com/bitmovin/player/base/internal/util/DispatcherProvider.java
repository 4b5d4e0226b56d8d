package com.bitmovin.player.base.internal.util;

/**
 * Hands out the coroutine dispatchers the player runs its work on. a() is the main-thread
 * dispatcher, b() the IO dispatcher and c() the default (CPU) dispatcher; the getters name them.
 */
public interface DispatcherProvider {
    tl.y_2 a();

    tl.y_2 b();

    tl.y_2 c();

    default tl.y_2 getMain() {
        return a();
    }

    default tl.y_2 getIo() {
        return b();
    }

    default tl.y_2 getDefault() {
        return c();
    }

    /** Dispatcher for CPU-bound background work such as parsing. */
    default tl.y_2 getBackground() {
        return c();
    }
}
