package com.bitmovin.player.api.advertising;

/** A non-linear ad shown over the content. */
public interface OverlayAd extends Ad {
}
