package com.facebook.react.uimanager;

import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.NativeModule;

/**
 * Stand-in: React Native's UIManagerModule, reduced to addUIBlock: a UI block runs on the main
 * thread with the native view hierarchy manager. The one manager object is of the most derived
 * of the manager's three names, so every UI block's cast holds.
 */
public class UIManagerModule implements NativeModule {
    private final viewhierarchy.ViewHierarchyManager manager = new viewhierarchy.ViewHierarchyManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public String getName() {
        return "UIManager";
    }

    public viewhierarchy.ViewHierarchyManager getViewHierarchyManager() {
        return manager;
    }

    public void addUIBlock(views.ViewHierarchyListener block) {
        mainHandler.post(() -> block.execute(manager));
    }
}
