package com.google.ads.interactivemedia.v3.api;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/** Stand-in: the IMA SDK's AdsRenderingSettings (mime types, UI elements, disabling the SDK's UI). */
public class AdsRenderingSettings {
    private List<String> mimeTypes = Collections.emptyList();
    private Set<UiElement> uiElements;
    private boolean disableUi;

    public List<String> getMimeTypes() { return mimeTypes; }
    public void setMimeTypes(List<String> mimeTypes) { this.mimeTypes = mimeTypes; }
    public Set<UiElement> getUiElements() { return uiElements; }
    public void setUiElements(Set<UiElement> uiElements) { this.uiElements = uiElements; }
    public boolean getDisableUi() { return disableUi; }
    public void setDisableUi(boolean disableUi) { this.disableUi = disableUi; }
}
