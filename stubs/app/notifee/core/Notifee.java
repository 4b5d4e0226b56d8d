package app.notifee.core;

import android.content.Context;

import ads.AppContext;

/** Stand-in: the notifications library's entry class, as far as called: getContext = the held application context. */
public final class Notifee {
    private Notifee() {
    }

    public static Context getContext() {
        return AppContext.context;
    }
}
