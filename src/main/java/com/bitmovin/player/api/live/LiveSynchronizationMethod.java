package com.bitmovin.player.api.live;

/** How the clock is synchronized with a time source. */
public enum LiveSynchronizationMethod {
    Ntp,
    HttpHead,
    HttpXsIso,
    HttpIso
}
