package com.bitmovin.player.api;

/** How seeks land: exactly on the target or on a nearby sync frame. */
public enum SeekMode {
    Exact,
    ClosestSync,
    PreviousSync,
    NextSync
}
