/*
 * Declares the playback commands and queries a controller such as CastAwarePlaybackController
 * provides, plus dispose through Disposable.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.api.SeekMode;
import com.bitmovin.player.base.internal.Disposable;

public interface PlaybackController2 extends Disposable {
    int getDroppedFrames();

    float getPlaybackSpeed();

    boolean isLive();

    void loadPlaylist();

    void loadSource(PlayerSource playerSource, double startTime);

    void pause();

    void play();

    void seek(double time);

    void seekTo(double time);

    void setPlaybackSpeed(float speed);

    /**
     * The cast controller implements this method and setSeekMode as no-ops.
     */
    void setPlaybackVolume(float volume);

    void setSeekMode(SeekMode seekMode);

    void timeShift(double offset);

    void timeShiftTo(double offset);
}
