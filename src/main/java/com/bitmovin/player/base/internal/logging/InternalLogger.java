package com.bitmovin.player.base.internal.logging;

import android.util.Log;
import kotlin.Lazy;

/**
 * The player's internal debug log. Messages go to the Android log under one tag; logger,
 * lazyLogger and LOGGER are one lazily created java.util.logging logger for the same channel.
 */
public final class InternalLogger {
    private static final String TAG = "PlayerInternal";

    public static final Lazy<java.util.logging.Logger> logger = new LazyLogger();
    public static final Lazy<java.util.logging.Logger> lazyLogger = logger;
    public static final Lazy<java.util.logging.Logger> LOGGER = logger;

    private InternalLogger() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void a(String message) {
        debug(message);
    }

    /** Creates the logger on first use, once, under a lock. */
    private static final class LazyLogger implements Lazy<java.util.logging.Logger> {
        private java.util.logging.Logger value;

        @Override
        public synchronized java.util.logging.Logger getValue() {
            if (this.value == null) {
                this.value = java.util.logging.Logger.getLogger(TAG);
            }
            return this.value;
        }

        @Override
        public synchronized boolean isInitialized() {
            return this.value != null;
        }
    }
}
