/*
 * Stores the IMA UI element list and UI type, defaulting nulls to all elements and the default UI,
 * plus two optional SDK callbacks; equals and hashCode cover all four fields.
 */
package com.bitmovin.player.api.advertising.ima;

import com.bitmovin.player.api.advertising.AdsManagerAvailableCallback;
import com.bitmovin.player.api.advertising.BeforeInitializationCallback;

import java.util.List;
import java.util.Objects;

/** IMA SDK settings: preferred UI elements and UI type, and SDK callbacks. */
public final class ImaConfig {
    public final List<ImaUiElement> uiElements;
    public final ImaUiType uiType;
    public final BeforeInitializationCallback beforeInitializationCallback;
    public final AdsManagerAvailableCallback adsManagerAvailableCallback;

    public ImaConfig(List<ImaUiElement> uiElements, ImaUiType uiType,
            BeforeInitializationCallback beforeInitializationCallback,
            AdsManagerAvailableCallback adsManagerAvailableCallback) {
        // The default is the shared unmodifiable ImaUiElement.ALL, so code must not try to modify
        // uiElements in place; a list that is passed in is stored as given.
        this.uiElements = uiElements == null ? ImaUiElement.ALL : uiElements;
        this.uiType = uiType == null ? ImaUiType.Default : uiType;
        this.beforeInitializationCallback = beforeInitializationCallback;
        this.adsManagerAvailableCallback = adsManagerAvailableCallback;
    }

    public ImaConfig() {
        // Passing all nulls gives every UI element, ImaUiType.Default and no callbacks.
        this(null, null, null, null);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImaConfig)) return false;
        ImaConfig c = (ImaConfig) o;
        // uiType is an enum and compares by reference; the lists compare element by element, and
        // the callbacks compare by their own equals.
        return Objects.equals(uiElements, c.uiElements) && uiType == c.uiType
                && Objects.equals(beforeInitializationCallback, c.beforeInitializationCallback)
                && Objects.equals(adsManagerAvailableCallback, c.adsManagerAvailableCallback);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uiElements, uiType, beforeInitializationCallback, adsManagerAvailableCallback);
    }
}
