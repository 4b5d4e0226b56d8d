package com.bitmovin.player.core.playback;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.base.internal.Disposable;

/**
 * Player-facing operations. getDuration returns a boxed Double, unlike the other double getters,
 * so callers have to handle null.
 */
public interface PlayerApi extends Disposable {
    AudioQuality getAudioQuality();

    BufferApi getBuffer();

    double getBufferDuration();

    double getCurrentTime();

    Double getDuration();

    int getDroppedVideoFrames();

    double getLiveLatency();

    double getMaxTimeShift();

    float getPlaybackSpeed();

    PlayerSource getSource();

    double getTimeShift();

    VideoQuality getVideoQuality();

    VrApi getVr();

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

    void setPlaybackSpeed(float speed);

    void setTrackIndex(int index);

    void timeShift(double offset);
}
