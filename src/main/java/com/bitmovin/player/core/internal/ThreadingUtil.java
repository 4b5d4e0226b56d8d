package com.bitmovin.player.core.internal;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on a handler's thread: at once when the caller already is on that thread, otherwise
 * posted to the handler. Reached as ThreadingUtil.INSTANCE.runOnHandler(..) or, in the short form,
 * ThreadingUtil.a.a(..).
 */
public final class ThreadingUtil {
    public static final ThreadingUtil INSTANCE = new ThreadingUtil();
    public static final ThreadingUtil a = INSTANCE;

    private ThreadingUtil() {
    }

    public final void runOnHandler(Handler handler, Runnable runnable) {
        if (Looper.myLooper() == handler.getLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /** Short name of runOnHandler. */
    public final void a(Handler handler, Runnable runnable) {
        runOnHandler(handler, runnable);
    }
}
