package com.bitmovin.media3.common.util;

/** Stand-in: media engine class com.bitmovin.media3.common.util.Assertions (argument and state checks; letters a, e, g as the callers use them). */
public final class Assertions {
    private Assertions() {}

    /** checkArgument. */
    public static void a(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    public static void checkArgument(boolean expression) { a(expression); }

    /** checkState. */
    public static void e(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static void checkState(boolean expression) { e(expression); }

    /** checkStateNotNull. */
    public static <T> T g(T reference) {
        if (reference == null) throw new IllegalStateException();
        return reference;
    }

    public static <T> T checkStateNotNull(T reference) { return g(reference); }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }
}
