/*
 * Links the playback controller into the time-shift controller and returns the playback
 * controller. Both providers are queried before either result is checked. Each result is then
 * rejected if null, under its own parameter name. setPlaybackService runs before the return, so
 * the caller receives a controller that is already wired in.
 */
package com.bitmovin.player.core.factories;

import com.bitmovin.player.core.playback.PlaybackController;
import com.bitmovin.player.core.cast2.TimeShiftController;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackInitializer implements nk.b_2 {
  public final Provider<PlaybackController> playbackServiceProvider;
  public final Provider<TimeShiftController> timeServiceProvider;

  public PlaybackInitializer(Provider<PlaybackController> provider, Provider<TimeShiftController> provider2) {
    this.playbackServiceProvider = provider;
    this.timeServiceProvider = provider2;
  }

  @java.lang.Override
  public Object get() {
    Object obj = this.playbackServiceProvider.get();
    Object obj2 = this.timeServiceProvider.get();
    Placeholders.Marker marker2 = Placeholders.marker;
    Objects.requireNonNull(marker2);
    PlaybackController playbackController = (PlaybackController) obj;
    Intrinsics.checkNotNullParameter(obj, "playbackService");
    TimeShiftController timeShiftController = (TimeShiftController) obj2;
    Intrinsics.checkNotNullParameter(obj2, "timeService");
    // The returned controller is the same instance handed to the time-shift controller here.
    timeShiftController.setPlaybackService(playbackController);
    return playbackController;
  }
}
