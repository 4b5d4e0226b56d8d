/*
 * Hands out the cast-aware playback controller after linking it to the time-shift controller. Each
 * get call obtains both objects and registers the playback controller with the time-shift
 * controller through setPlaybackService. It then returns only the playback controller, so the link
 * exists before any consumer receives it.
 */
package com.bitmovin.player.core.factories;

import javax.inject.Provider;

import com.bitmovin.player.core.cast2.TimeShiftController;
import com.bitmovin.player.core.playback.CastAwarePlaybackController;
import nk.Factory;

public final class PlaybackServiceProvider implements Factory {

    public final Provider<CastAwarePlaybackController> playbackServiceProvider;

    public final Provider<TimeShiftController> timeServiceProvider;

    public PlaybackServiceProvider(
            Provider<CastAwarePlaybackController> playbackServiceProvider,
            Provider<TimeShiftController> timeServiceProvider) {
        this.playbackServiceProvider = playbackServiceProvider;
        this.timeServiceProvider = timeServiceProvider;
    }

    @Override
    public final Object get() {
        CastAwarePlaybackController playbackService = playbackServiceProvider.get();
        TimeShiftController timeService = timeServiceProvider.get();
        timeService.setPlaybackService(playbackService);
        return playbackService;
    }
}
