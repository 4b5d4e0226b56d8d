package com.facebook.react.uimanager;

import android.view.View;

/** Stand-in: React Native's ViewManager (makes the native view of one JavaScript component). */
public abstract class ViewManager<T extends View> {
    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    public final T createView(ThemedReactContext reactContext) {
        return createViewInstance(reactContext);
    }

    public void onDropViewInstance(T view) {
    }
}
