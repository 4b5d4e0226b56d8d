package com.bitmovin.player.api.media;

/** How strictly media that the device may not play is filtered out: None keeps all, Loose drops what is known to fail. */
public enum MediaFilter {
    None,
    Loose,
    Strict
}
