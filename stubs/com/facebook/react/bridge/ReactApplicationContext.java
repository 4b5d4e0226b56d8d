package com.facebook.react.bridge;

import android.content.Context;

/** Stand-in: React Native's ReactApplicationContext (the ReactContext of the application). */
public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
