/*
 * Each call builds a new logger that writes through android.util.Log, tagged with the name's last
 * dotted segment cut to 23 characters.
 */
package ln;

import android.util.Log;

/** Stand-in: the SLF4J-style LoggerFactory (ln.LoggerFactory); its loggers write through android.util.Log. */
public class LoggerFactory {
    public static b_2 getLogger(Class<?> type) {
        return getLogger(type.getName());
    }

    public static b_2 getLogger(String name) {
        return new AndroidLogger(name);
    }

    static final class AndroidLogger implements b_2 {
        private final String name;
        private final String tag;

        AndroidLogger(String name) {
            this.name = name;
            int dot = name.lastIndexOf('.');
            String simple = dot >= 0 ? name.substring(dot + 1) : name;
            this.tag = simple.length() > 23 ? simple.substring(0, 23) : simple;
        }

        @Override public String getName() { return name; }
        @Override public void debug(String message) { Log.d(tag, String.valueOf(message)); }
        @Override public void info(String message) { Log.i(tag, String.valueOf(message)); }
        @Override public void warn(String message) { Log.w(tag, String.valueOf(message)); }
        @Override public void warn(String message, Throwable t) { Log.w(tag, String.valueOf(message), t); }
        @Override public void error(String message) { Log.e(tag, String.valueOf(message)); }
        @Override public void error(String message, Throwable t) { Log.e(tag, String.valueOf(message), t); }
    }
}
