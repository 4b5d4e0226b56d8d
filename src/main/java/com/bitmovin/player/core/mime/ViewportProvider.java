package com.bitmovin.player.core.mime;

/**
 * Tells the size of the viewport the video is shown in. The viewport is the screen, so this is the
 * screen's resolution under the name the quality selection uses.
 */
public interface ViewportProvider extends ResolutionProvider {
    default Resolution getViewportSize() {
        return getResolution();
    }
}
