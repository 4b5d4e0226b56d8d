package mileria;

import android.content.Context;

/**
 * Stand-in: the name mileria.CastContextHolder for Google Cast's CastContext (one per process); a
 * plain subclass of gb.b_2 (the obfuscated name of the same class), which holds the behaviour.
 */
public class CastContextHolder extends gb.b_2 {
    private static CastContextHolder sharedInstance;

    protected CastContextHolder() {
    }

    public static synchronized CastContextHolder getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new CastContextHolder();
        }
        return sharedInstance;
    }

    public static CastContextHolder getInstance(Context context) {
        return getSharedInstance(context);
    }
}
