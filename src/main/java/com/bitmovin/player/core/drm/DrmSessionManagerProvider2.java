/*
 * Contract for choosing the DrmSessionManager that a given player source should use.
 */
package com.bitmovin.player.core.drm;

import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;
import com.bitmovin.player.core.playback.PlayerSource;

public interface DrmSessionManagerProvider2 {

    DrmSessionManager getDrmSessionManager(PlayerSource source);
}
