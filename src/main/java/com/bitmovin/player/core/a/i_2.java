/*
 * Declares a subset of player queries and controls: time, time shift and live values, pause, play
 * and stall state, seek, play and pause, qualities, and i taking an AdItem. Most share name and
 * signature with Player methods that e_2 forwards.
 */
package com.bitmovin.player.core.a;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.video.quality.VideoQuality;

public interface i_2 {
    /**
     * The only boxed return type here, so implementations may return null.
     */
    Double c();

    boolean d();

    double getCurrentTime();

    int getDroppedVideoFrames();

    double getMaxTimeShift();

    float getPlaybackSpeed();

    double getTimeShift();

    void h();

    void i(AdItem adItem);

    boolean isLive();

    boolean isPaused();

    boolean isPlaying();

    boolean isStalled();

    VideoQuality j();

    double n();

    AudioQuality o();

    double p();

    void pause();

    void play();

    void seek(double time);

    void timeShift(double offset);
}
