package com.bitmovin.player.ui.web.factory;

/** Marks where the web UI bridge is built; the bridge is constructed by its callers. */
public class WebUiFactory {
    public WebUiFactory() {
    }
}
