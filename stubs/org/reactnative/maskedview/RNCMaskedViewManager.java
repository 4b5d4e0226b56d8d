package org.reactnative.maskedview;

import app.calrono.CalroNo;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

/** Stand-in: the React Native community masked view's view manager; it makes the app's masked view. */
public class RNCMaskedViewManager extends ViewManager<CalroNo> {
    @Override
    public String getName() {
        return "RNCMaskedView";
    }

    @Override
    protected CalroNo createViewInstance(ThemedReactContext reactContext) {
        return new CalroNo(reactContext);
    }
}
