package logging;

/** Stand-in: the crash reporter's Logger under a second invented name; a plain subclass of Logger. */
public class CrashLogger extends Logger {
    public static final CrashLogger DEFAULT = new CrashLogger("FirebaseCrashlytics");

    public CrashLogger(String tag) {
        super(tag);
    }
}
