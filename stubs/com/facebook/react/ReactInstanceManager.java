package com.facebook.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in: the host's part of React Native's ReactInstanceManager. It loads the given packages
 * once, registers their native modules with the context and keeps their view managers by name.
 */
public class ReactInstanceManager {
    private final ReactApplicationContext context;
    private final Map<String, ViewManager> viewManagers = new LinkedHashMap<>();

    public ReactInstanceManager(ReactApplicationContext context, List<ReactPackage> packages) {
        this.context = context;
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                context.registerNativeModule(module);
            }
            for (ViewManager manager : reactPackage.createViewManagers(context)) {
                viewManagers.put(manager.getName(), manager);
            }
        }
    }

    public ReactApplicationContext getCurrentReactContext() {
        return context;
    }

    public NativeModule getNativeModule(String name) {
        return context.getNativeModule(name);
    }

    public ViewManager getViewManager(String name) {
        return viewManagers.get(name);
    }
}
