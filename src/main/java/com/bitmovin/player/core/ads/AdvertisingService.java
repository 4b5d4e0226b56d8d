/*
 * Control and query surface for the ad player, disposed when no longer needed. VolumeChangeHandler
 * calls setVolume before mute or unmute on each local volume change.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.base.internal.Disposable;

public interface AdvertisingService extends Disposable {
    boolean isActive();

    boolean isLoading();

    double getCurrentTime();

    double getDuration();

    void skip();

    void playAdItem(AdItem adItem);

    boolean isPaused();

    boolean isPlaying();

    void mute();

    void pause();

    void play();

    void setVolume(int i);

    void unmute();
}
