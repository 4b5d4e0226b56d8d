package com.bitmovin.player.api.media.video.quality;

/** Picks the video quality the adaptation should switch to; returns the id of that quality. */
public interface VideoAdaptation {
    String getQualityId();
}
