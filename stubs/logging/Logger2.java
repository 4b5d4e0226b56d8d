package logging;

import android.util.Log;

/** Stand-in: the data-transport library's logging helper; hands on to android.util.Log. */
public final class Logger2 {
    private static final String TAG = "TransportRuntime";

    private Logger2() {}

    public static void trace(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void debug(String tag, String format, Object... args) {
        Log.d(TAG + "." + tag, String.format(format, args));
    }

    /** debug under the name the event store's callers use. */
    public static void log(String tag, String format, Object... args) {
        debug(tag, format, args);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(TAG + "." + tag, message, error);
    }
}
