package com.bitmovin.player.api.source;

/** Whether a source is unloaded, loading or loaded. */
public enum LoadingState {
    Unloaded,
    Loading,
    Loaded
}
