package com.swmansion.gesturehandler.react;

import android.util.TypedValue;

/**
 * Stand-in: react-native-gesture-handler's button view manager; a_2 (obfuscated) is its button
 * view, whose static V is the shared TypedValue that theme attributes are resolved into.
 */
public class RNGestureHandlerButtonViewManager {
    public static class a_2 {
        public static TypedValue V = new TypedValue();
    }
}
