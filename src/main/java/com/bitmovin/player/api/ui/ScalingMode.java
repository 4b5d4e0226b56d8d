package com.bitmovin.player.api.ui;

/** How the video is scaled into its view. */
public enum ScalingMode {
    Fit,
    Stretch,
    Zoom
}
