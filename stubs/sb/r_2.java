package sb;

import android.os.Looper;

/** Stand-in: the obfuscated name sb.r_2 for Play services' Preconditions; e = checkMainThread(message). */
public class r_2 {
    protected r_2() {
    }

    /** checkMainThread: throws IllegalStateException with the message when called off the main thread. */
    public static void e(String message) {
        if (Looper.getMainLooper() != null && Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
