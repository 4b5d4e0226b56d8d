package com.bitmovin.player.core.di2;

/**
 * The track and quality choices of one source, as the source passes them on from the player
 * API: each call gets the id the caller chose (a track id, a quality id or "auto"; null for no
 * subtitle).
 */
public interface SourceIdCallback {

    void setAudioTrack(String trackId);

    void setVideoQuality(String qualityId);

    void setAudioQuality(String qualityId);

    void setSubtitleTrack(String trackId);
}
