package com.bitmovin.media3.common;

/** Stand-in: media engine interface com.bitmovin.media3.common.DebugViewProvider (optional debug surface view). */
public interface DebugViewProvider {
    DebugViewProvider NONE = new DebugViewProvider() {};

    default android.view.SurfaceView getDebugPreviewSurfaceView(int width, int height) { return null; }
}
