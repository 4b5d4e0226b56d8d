package com.bitmovin.player.ui.web.bridge;

/** What the web UI page reports back to the host: ready, its size, and an unsupported UI version. */
public interface WebUiCallbacks {
    void uiReady();

    void setUiSizes(double width, double height);

    void onUnsupportedUiVersionDetected();
}
