package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.uimanager.UIManagerModule;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in: React Native's ReactContext (the Android context of a running React instance, with its
 * native modules). The UI manager module is always there.
 */
public class ReactContext extends ContextWrapper {
    private final Map<String, NativeModule> modules = new LinkedHashMap<>();

    public ReactContext(Context base) {
        super(base);
        registerNativeModule(new UIManagerModule());
    }

    public void registerNativeModule(NativeModule module) {
        modules.put(module.getName(), module);
    }

    public NativeModule getNativeModule(String name) {
        return modules.get(name);
    }

    public <T extends NativeModule> T getNativeModule(Class<T> type) {
        for (NativeModule module : modules.values()) {
            if (type.isInstance(module)) {
                return type.cast(module);
            }
        }
        return null;
    }
}
