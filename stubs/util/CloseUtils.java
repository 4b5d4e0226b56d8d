package util;

import java.io.Closeable;

/** Stand-in: the readable name util.CloseUtils for kotlin.io.CloseableKt (closeFinally); hands on to it. */
public class CloseUtils {
    protected CloseUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
