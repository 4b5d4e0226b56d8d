/*
 * Wraps a new Handler bound to the given Looper in a ul.c_2 instance. The factory argument is only
 * null-checked and is otherwise unused.
 */
package com.bitmovin.player.core.mime;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class HandlerClockFactoryKt {
    public static tl.y_2 createClock(HandlerClockFactoryKt factory, Looper looper) {
        Objects.requireNonNull(factory);
        Handler handler = new Handler(looper);
        // Reading the static field initializes its class
        int ignored = ul.e_2.a_5;
        return new ul.c_2(handler, null, false);
    }
}
