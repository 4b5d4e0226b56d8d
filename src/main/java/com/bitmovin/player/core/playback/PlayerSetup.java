package com.bitmovin.player.core.playback;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.playlist.PlaylistOptions;

/**
 * Player-wide setup values. In PlayerSetupImpl, only the playlist options can change after
 * construction.
 */
public interface PlayerSetup {
    double getBufferTimeout();

    PlayerConfig getPlayerConfig();

    PlaylistOptions getPlaylistOptions();

    int getPort();

    double getRetryInterval();

    void release();

    void setPlaylistOptions(PlaylistOptions playlistOptions);

    String getLicensingUrl();

    String getOrigin();

    String getFrameworkName();

    String getPackageName();

    String getPlatformVersion();

    double getLicenseTimeout();
}
