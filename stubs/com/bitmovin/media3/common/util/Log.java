package com.bitmovin.media3.common.util;

/** Stand-in: media engine class com.bitmovin.media3.common.util.Log; hands on to android.util.Log (letters b debug, c info, d/h warn, e error as the callers use them). */
public final class Log {
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;
    public static final int VERBOSE = 2;

    private Log() {}

    public static void b(String tag, String message) { android.util.Log.d(tag, message); }
    public static void c(String tag, String message) { android.util.Log.i(tag, message); }
    public static void d(String tag, String message, Throwable t) { android.util.Log.e(tag, message, t); }
    public static void e(String tag, String message) { android.util.Log.e(tag, message); }
    public static void h(String tag, String message) { android.util.Log.w(tag, message); }
    public static void i(String tag, String message, Throwable t) { android.util.Log.w(tag, message, t); }
    public static void w(String tag, String message) { h(tag, message); }
}
