/*
 * Registers the player bridge with React Native: three native modules (players, sources, cast
 * manager) and one view manager that creates the native player views.
 */
package com.bitmovin.player.reactnative;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The React Native package of the player: its modules and its view manager. */
public class RNPlayerPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // PlayerModule and SourceModule share the same context, which lets loadSource find the
        // SourceModule through getNativeModule.
        return Arrays.<NativeModule>asList(new PlayerModule(reactContext), new SourceModule(reactContext),
                new BitmovinCastManagerModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // A single view manager serves every player view.
        return Collections.<ViewManager>singletonList(new RNPlayerViewManager());
    }
}
