package com.bitmovin.player.core.metadata;

/**
 * The media source part a source's playback parts hold (PlaybackComponents.mediaSource); no
 * member of it is called yet.
 */
public interface MediaSource2 {
}
