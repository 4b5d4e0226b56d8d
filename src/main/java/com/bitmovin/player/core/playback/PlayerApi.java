/*
 * Declares player-level queries for time, offsets, quality, buffer, VR, ads, mute and playback
 * state. It also declares commands to play, pause, seek, time shift, change speed, cap video
 * bitrate, schedule or skip ads, reset and unload. Implementations are also Disposable, so they
 * expose dispose for teardown.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.base.internal.Disposable;

/**
 * Player-facing operations. getAdDuration returns a boxed Double, unlike the other double getters,
 * so callers have to handle null.
 */
public interface PlayerApi extends Disposable {
    AudioQuality getAudioQuality();

    BufferApi getBuffer();

    double getPlaybackOffset();

    double getCurrentTime();

    Double getAdDuration();

    int getDroppedVideoFrames();

    double getTimeOffset();

    double getMaxTimeShift();

    float getPlaybackSpeed();

    PlayerSource getSource();

    double getTimeShift();

    VideoQuality getVideoQuality();

    VrApi getVr();

    boolean isAd();

    boolean isMuted();

    boolean isPaused();

    boolean isPlaying();

    boolean isStalled();

    void pause();

    void play();

    void reset();

    void unload();

    void scheduleAd(AdItem adItem);

    void seek(double time);

    void skipAd();

    void setPlaybackSpeed(float speed);

    void setMaxSelectableVideoBitrate(int bitrate);

    void timeShift(double offset);
}
