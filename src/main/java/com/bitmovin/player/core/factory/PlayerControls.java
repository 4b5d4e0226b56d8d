package com.bitmovin.player.core.factory;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.video.quality.VideoQuality;

/**
 * The controls of one playing side of a playlist: the local player (PlayerFacade) or the cast
 * player (CastPlayerAdapter). PlayerController routes the public calls to one of them. The
 * lettered twin of this interface is core.a.i_2.
 */
public interface PlayerControls {
    double getCurrentTime();

    /** The live offset of the playhead (seconds). */
    double getBufferLevel();

    /** The live latency (seconds). */
    double getBufferLength();

    /** The ad's duration while an ad plays, else null. */
    Double getDurationOrNull();

    int getDroppedVideoFrames();

    double getMaxTimeShift();

    float getPlaybackSpeed();

    double getTimeShift();

    VideoQuality getVideoQuality();

    AudioQuality getAudioQuality();

    boolean isLive();

    boolean isPaused();

    boolean isPlaying();

    boolean isStalled();

    void pause();

    void play();

    void seek(double time);

    void timeShift(double offset);

    void skipAd();

    void scheduleAd(AdItem adItem);

    /** A side that plays no ads (the cast player) never has one active. */
    default boolean isAdActive() {
        return false;
    }

    /** Whether this side's output is muted. */
    boolean isMuted();

    /**
     * Called by the player right before it disposes the playlist session; the session's dispose
     * releases the sources and stops the engine, so a side has nothing to do of its own here.
     */
    default void unload() {
    }
}
