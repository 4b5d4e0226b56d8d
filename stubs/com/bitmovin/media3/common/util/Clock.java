package com.bitmovin.media3.common.util;

/** Stand-in: media engine interface com.bitmovin.media3.common.util.Clock (time source; field a = the system clock). */
public interface Clock {
    Clock a = new Clock() {
        @Override public long elapsedRealtime() { return android.os.SystemClock.elapsedRealtime(); }
        @Override public long currentTimeMillis() { return System.currentTimeMillis(); }
        @Override public long uptimeMillis() { return android.os.SystemClock.uptimeMillis(); }
        @Override public long nanoTime() { return System.nanoTime(); }
    };
    Clock DEFAULT = a;

    long elapsedRealtime();
    long currentTimeMillis();
    long uptimeMillis();
    long nanoTime();

    /** elapsedRealtime (letter name). */
    default long a() { return elapsedRealtime(); }
}
