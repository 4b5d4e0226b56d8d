package logging;

import android.util.Log;

/** Stand-in: the crash reporter's Logger (DEFAULT); hands on to android.util.Log under its tag. */
public class Logger {
    public static final Logger DEFAULT = new Logger("FirebaseCrashlytics");

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void warn(String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
