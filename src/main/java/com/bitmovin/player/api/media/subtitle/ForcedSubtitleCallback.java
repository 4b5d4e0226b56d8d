package com.bitmovin.player.api.media.subtitle;

/** Decides whether subtitle tracks are treated as forced. */
public interface ForcedSubtitleCallback {
    boolean isForced();
}
