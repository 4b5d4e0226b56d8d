package com.bitmovin.player.api.media.subtitle;

/** Controls the cues of a subtitle track that is rendered outside the player. */
public interface SubtitleTrackController {
}
