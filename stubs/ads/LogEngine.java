package ads;

import android.util.Log;

/**
 * Stand-in: two pieces of the image library (Fresco) merged under one name. The class itself is the
 * animation library's no-op animation listener (the drawable's default frame listener; every callback does
 * nothing, so no member is called on it). The nested LogLevelHolder is the library's default logging
 * delegate behind its FLog helper: a level gate (warn and above by default) and output through
 * android.util.Log with the tag prefixed by the application tag.
 */
public class LogEngine {

    public LogEngine() {
    }

    /** The default logging delegate: level gate plus android.util.Log output. */
    public static final class LogLevelHolder {
        private static final String APPLICATION_TAG = "unknown";
        private static final int MINIMUM_LEVEL = Log.WARN;

        private LogLevelHolder() {
        }

        public static boolean isEnabled(int priority) {
            return MINIMUM_LEVEL <= priority;
        }

        public static void write(int priority, String tag, String message) {
            Log.println(priority, prefixTag(tag), message);
        }

        public static void writeThrowable(int priority, String tag, String message, Throwable throwable) {
            Log.println(priority, prefixTag(tag), message + '\n' + Log.getStackTraceString(throwable));
        }

        private static String prefixTag(String tag) {
            return APPLICATION_TAG + ":" + tag;
        }
    }
}
